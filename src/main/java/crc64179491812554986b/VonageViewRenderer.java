/*
 * Abstract base peer that both the publisher and subscriber renderers extend. It sits between them
 * and the crc643f46942d9dd1fff9.ViewRenderer class, and all three constructor shapes pass through
 * it. It registers its own managed type with the runtime and carries the same reference-list pair
 * that each subclass also declares.
 */
package crc64179491812554986b;

public abstract class VonageViewRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// No overrides are registered here, so subclasses inherit the ViewRenderer behaviour
		// unchanged on the Java side.
		__md_methods = 
			"";
		// Registration ties this Java class to its managed type name and assembly. The runtime
		// needs this before it can map calls between the two sides.
		mono.android.Runtime.register ("Xamarin.Forms.Vonage.Android.Renderers.VonageViewRenderer, Xamarin.EUP.Vonage.Android", VonageViewRenderer.class, __md_methods);
	}


	public VonageViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The signature string lists the managed parameter types in order. The runtime uses it to
		// pick the managed constructor that matches the three arguments in the array.
		if (getClass () == VonageViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public VonageViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == VonageViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public VonageViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == VonageViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
