/*
 * Stand-in for the Xamarin.Android runtime's IGCUserPeer, which the runtime's GC bridge calls on
 * every Java peer to keep Java objects reachable for as long as the managed side holds them.
 */
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
