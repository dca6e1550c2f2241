/*
 * Content observer whose change notification is passed straight to a managed handler. The Handler
 * given to the constructor goes to ContentObserver, which uses it to choose the thread that
 * onChange runs on.
 */
package nortalor;

public class PhotosObserver
	extends android.database.ContentObserver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// This entry binds onChange with a boolean argument and void return to the named managed
		// handler factory.
		__md_methods = 
			"n_onChange:(Z)V:GetOnChange_ZHandler\n" +
			"";
		mono.android.Runtime.register ("EUPApp.Droid.Services.PhotosObserver, EUPApp.Android", PhotosObserver.class, __md_methods);
	}


	public PhotosObserver (android.os.Handler handler)
	{
		super (handler);
		if (getClass () == PhotosObserver.class)
			mono.android.TypeManager.Activate ("EUPApp.Droid.Services.PhotosObserver, EUPApp.Android", "Android.OS.Handler, Mono.Android", this, new java.lang.Object[] { handler });
	}


	public void onChange (boolean selfChange)
	{
		// No work is done in Java; the flag goes straight to the native method bound at
		// registration.
		n_onChange (selfChange);
	}

	private native void n_onChange (boolean selfChange);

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
