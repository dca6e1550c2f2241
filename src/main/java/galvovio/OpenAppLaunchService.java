/*
 * Activity peer registered with the Mono runtime. Its registration list is empty, so it overrides
 * nothing in Java and the base Activity lifecycle methods run unchanged on the Java side.
 */
package galvovio;

public class OpenAppLaunchService
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("EUPApp.Droid.CrossPlatformServices.OpenAppLaunchService, EUPApp.Android", OpenAppLaunchService.class, __md_methods);
	}


	public OpenAppLaunchService ()
	{
		super ();
		// Android creates activities through the public no-argument constructor, so activating
		// here links each system-created instance to its managed object.
		if (getClass () == OpenAppLaunchService.class)
			mono.android.TypeManager.Activate ("EUPApp.Droid.CrossPlatformServices.OpenAppLaunchService, EUPApp.Android", "", this, new java.lang.Object[] {  });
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
