/*
 * Implements every callback of the MHB.MHBAgentTask interface by forwarding each one to a native
 * method bound to managed code. The interface reports the outcome of several stages: starting a
 * process, making a file, fetching pre-data and fetching data. Each stage has a failure callback
 * that carries a message string. Most success callbacks carry a result string, and the fetch
 * successes carry a file stream as well. The class keeps no state except the reference list, so
 * the meaning and order of the stages are decided by the caller and the managed handlers.
 */
package galvovio;

public class FetchDataCallback
	implements
		mono.android.IGCUserPeer,
		com.nhi.mhbsdk.MHB.MHBAgentTask
{
/** @hide */
	public static final String __md_methods;
	static {
		// Unlike the class overrides in sibling peers, each entry here has a fourth field naming
		// the interface's invoker type and binding assembly. The runtime uses it to locate the
		// handler for an interface method.
		__md_methods = 
			"n_onFetchDataFailure:(Ljava/lang/String;)V:GetOnFetchDataFailure_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onFetchDataSuccess:(Ljava/io/FileInputStream;Ljava/lang/String;)V:GetOnFetchDataSuccess_Ljava_io_FileInputStream_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onFetchPreDataFailure:(Ljava/lang/String;)V:GetOnFetchPreDataFailure_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onFetchPreDataSuccess:(Ljava/io/FileInputStream;Ljava/lang/String;)V:GetOnFetchPreDataSuccess_Ljava_io_FileInputStream_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onMakeFileFailure:(Ljava/lang/String;)V:GetOnMakeFileFailure_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onMakeFileSuccess:(Ljava/lang/String;)V:GetOnMakeFileSuccess_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onStarProcSuccess:()V:GetOnStarProcSuccessHandler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"n_onStartProcFailure:(Ljava/lang/String;)V:GetOnStartProcFailure_Ljava_lang_String_Handler:Com.Nhi.Mhbsdk.MHB/IMHBAgentTaskInvoker, AndroidBinding\n" +
			"";
		mono.android.Runtime.register ("EUPApp.Droid.CrossPlatformServices.FetchDataCallback, EUPApp.Android", FetchDataCallback.class, __md_methods);
	}


	/**
	 * This is the only constructor, so the managed type must be built with no arguments.
	 */
	public FetchDataCallback ()
	{
		super ();
		if (getClass () == FetchDataCallback.class)
			mono.android.TypeManager.Activate ("EUPApp.Droid.CrossPlatformServices.FetchDataCallback, EUPApp.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The message is forwarded as given, so a null message reaches the managed handler as null.
	 */
	public void onFetchDataFailure (java.lang.String message)
	{
		n_onFetchDataFailure (message);
	}

	private native void n_onFetchDataFailure (java.lang.String message);


	/**
	 * The stream is handed over without being read or closed in Java, so closing it falls to the
	 * managed code that receives it.
	 */
	public void onFetchDataSuccess (java.io.FileInputStream stream, java.lang.String result)
	{
		n_onFetchDataSuccess (stream, result);
	}

	private native void n_onFetchDataSuccess (java.io.FileInputStream stream, java.lang.String result);


	public void onFetchPreDataFailure (java.lang.String message)
	{
		n_onFetchPreDataFailure (message);
	}

	private native void n_onFetchPreDataFailure (java.lang.String message);


	/**
	 * Forwarding matches onFetchDataSuccess, but it is bound to a separate native method and
	 * managed handler.
	 */
	public void onFetchPreDataSuccess (java.io.FileInputStream stream, java.lang.String result)
	{
		n_onFetchPreDataSuccess (stream, result);
	}

	private native void n_onFetchPreDataSuccess (java.io.FileInputStream stream, java.lang.String result);


	public void onMakeFileFailure (java.lang.String message)
	{
		n_onMakeFileFailure (message);
	}

	private native void n_onMakeFileFailure (java.lang.String message);


	/**
	 * This success callback carries only a result string, with no stream.
	 */
	public void onMakeFileSuccess (java.lang.String result)
	{
		n_onMakeFileSuccess (result);
	}

	private native void n_onMakeFileSuccess (java.lang.String result);


	/**
	 * This callback takes no argument, unlike the failure callbacks. Its name must match the
	 * registration entry exactly for the binding to resolve.
	 */
	public void onStarProcSuccess ()
	{
		n_onStarProcSuccess ();
	}

	private native void n_onStarProcSuccess ();


	public void onStartProcFailure (java.lang.String message)
	{
		n_onStartProcFailure (message);
	}

	private native void n_onStartProcFailure (java.lang.String message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list object itself, so references added later reuse it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
