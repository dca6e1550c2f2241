/*
 * Fingerprint authentication callback that hands failure and success events to managed code. Only
 * these two callbacks are overridden. Any other callback of
 * FingerprintManagerCompat.AuthenticationCallback keeps the base class behaviour on the Java side.
 */
package galvovio;

public class BiometricHandler
	extends androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name and its JNI signature with the managed handler
		// factory that binds it.
		__md_methods = 
			"n_onAuthenticationFailed:()V:GetOnAuthenticationFailedHandler\n" +
			"n_onAuthenticationSucceeded:(Landroidx/core/hardware/fingerprint/FingerprintManagerCompat$AuthenticationResult;)V:GetOnAuthenticationSucceeded_Landroidx_core_hardware_fingerprint_FingerprintManagerCompat_AuthenticationResult_Handler\n" +
			"";
		mono.android.Runtime.register ("EUPApp.Droid.CrossPlatformServices.BiometricHandler, EUPApp.Android", BiometricHandler.class, __md_methods);
	}


	public BiometricHandler ()
	{
		super ();
		if (getClass () == BiometricHandler.class)
			mono.android.TypeManager.Activate ("EUPApp.Droid.CrossPlatformServices.BiometricHandler, EUPApp.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The context is not passed to the base callback, which takes no arguments. Only the managed
	 * constructor receives it, through the activation array.
	 */
	public BiometricHandler (android.content.Context context)
	{
		super ();
		if (getClass () == BiometricHandler.class)
			mono.android.TypeManager.Activate ("EUPApp.Droid.CrossPlatformServices.BiometricHandler, EUPApp.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	/**
	 * This fires for a rejected fingerprint. No result object comes with it, so the managed
	 * handler learns only that the attempt failed.
	 */
	public void onAuthenticationFailed ()
	{
		n_onAuthenticationFailed ();
	}

	private native void n_onAuthenticationFailed ();


	/**
	 * The result object passes through unchanged. Java neither inspects nor keeps it.
	 */
	public void onAuthenticationSucceeded (androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result)
	{
		n_onAuthenticationSucceeded (result);
	}

	private native void n_onAuthenticationSucceeded (androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result);

	/**
	 * This list holds strong references for the managed peer. It starts null and is created on the
	 * first monodroidAddReference call.
	 */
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
