/*
 * Video capturer for the com.opentok.android SDK whose whole behaviour lives in managed code. Each
 * capturer method the base class declares simply forwards to a native method bound through the
 * registration list. That covers init, starting and stopping capture, reporting capture settings,
 * pause and resume, and destroy. The only Java-side state is the reference list.
 */
package ralrevo;

public class ScreenSharingCapturer
	extends com.opentok.android.BaseVideoCapturer
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_isCaptureStarted:()Z:GetIsCaptureStartedHandler\n" +
			"n_init:()V:GetInitHandler\n" +
			"n_startCapture:()I:GetStartCaptureHandler\n" +
			"n_stopCapture:()I:GetStopCaptureHandler\n" +
			"n_getCaptureSettings:()Lcom/opentok/android/BaseVideoCapturer$CaptureSettings;:GetGetCaptureSettingsHandler\n" +
			"n_destroy:()V:GetDestroyHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("Xamarin.EUP.Vonage.Android.Services.ScreenSharingCapturer, Xamarin.EUP.Vonage.Android", ScreenSharingCapturer.class, __md_methods);
	}


	public ScreenSharingCapturer ()
	{
		super ();
		// An empty signature string selects the managed parameterless constructor.
		if (getClass () == ScreenSharingCapturer.class)
			mono.android.TypeManager.Activate ("Xamarin.EUP.Vonage.Android.Services.ScreenSharingCapturer, Xamarin.EUP.Vonage.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The context and view are not passed to the base class, whose constructor takes no arguments.
	 * They reach only the managed constructor, through the activation array.
	 */
	public ScreenSharingCapturer (android.content.Context context, android.view.View view)
	{
		super ();
		if (getClass () == ScreenSharingCapturer.class)
			mono.android.TypeManager.Activate ("Xamarin.EUP.Vonage.Android.Services.ScreenSharingCapturer, Xamarin.EUP.Vonage.Android", "Android.Content.Context, Mono.Android:Android.Views.View, Mono.Android", this, new java.lang.Object[] { context, view });
	}


	public boolean isCaptureStarted ()
	{
		// Capture state is not cached in Java, so each call asks the managed object again.
		return n_isCaptureStarted ();
	}

	private native boolean n_isCaptureStarted ();


	public void init ()
	{
		n_init ();
	}

	private native void n_init ();


	public int startCapture ()
	{
		// The int result is returned exactly as the managed side produced it. Its meaning follows
		// the base capturer's contract.
		return n_startCapture ();
	}

	private native int n_startCapture ();


	public int stopCapture ()
	{
		return n_stopCapture ();
	}

	private native int n_stopCapture ();


	public com.opentok.android.BaseVideoCapturer.CaptureSettings getCaptureSettings ()
	{
		// The settings object is built by the managed implementation, and Java adds nothing to it.
		return n_getCaptureSettings ();
	}

	private native com.opentok.android.BaseVideoCapturer.CaptureSettings n_getCaptureSettings ();


	public void destroy ()
	{
		// Forwarded like the other lifecycle calls. The reference list is not cleared here, so
		// references stay until monodroidClearReferences is called.
		n_destroy ();
	}

	private native void n_destroy ();


	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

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
