/*
 * Java peer for the managed subscriber renderer, built the same way as its publisher sibling on
 * the shared renderer base. Loading the class registers it with the Mono runtime, and each of its
 * three view constructors activates the matching managed constructor.
 */
package crc64179491812554986b;

public class VonageSubscriberViewRenderer
	extends crc64179491812554986b.VonageViewRenderer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Xamarin.Forms.Vonage.Android.Renderers.VonageSubscriberViewRenderer, Xamarin.EUP.Vonage.Android", VonageSubscriberViewRenderer.class, __md_methods);
	}


	public VonageSubscriberViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Without this check, building a subclass would activate this managed type first, and then
		// activate the subclass's own type as well.
		if (getClass () == VonageSubscriberViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageSubscriberViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public VonageSubscriberViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == VonageSubscriberViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageSubscriberViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public VonageSubscriberViewRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == VonageSubscriberViewRenderer.class)
			mono.android.TypeManager.Activate ("Xamarin.Forms.Vonage.Android.Renderers.VonageSubscriberViewRenderer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	/**
	 * This list holds strong Java references so the garbage collector keeps the objects alive. It
	 * is null until the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * The list object is kept and only its contents are dropped, so later adds reuse it. Calling
	 * this before any add does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
