/*
 * Java peer for a managed renderer view. The static block registers the class with the Mono
 * runtime under its managed type name. Each constructor chains to the matching base view
 * constructor and then activates the managed object. The reference list keeps Java objects
 * reachable for as long as the managed side holds them.
 */
package crc64179491812554986b;

public class VonagePublisherViewRenderer
	extends crc64179491812554986b.VonageViewRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The empty string means this class routes no Java methods to managed overrides, so every
		// call is handled by the superclass chain.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Xamarin.Forms.Vonage.Android.Renderers.VonagePublisherViewRenderer, Xamarin.EUP.Vonage.Android", VonagePublisherViewRenderer.class, __md_methods);
	}


	public VonagePublisherViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Activation runs only when this exact class is being built. A subclass's constructor
		// activates for itself, so the managed object is created once rather than once per level.
		if (getClass () == VonagePublisherViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonagePublisherViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public VonagePublisherViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == VonagePublisherViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonagePublisherViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public VonagePublisherViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == VonagePublisherViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonagePublisherViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first call only. An instance that is never handed a reference
	 * holds no list at all.
	 */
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
