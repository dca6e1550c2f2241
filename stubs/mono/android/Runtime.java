/*
 * Stand-in for the Xamarin.Android runtime's Runtime. register binds each "n_name:signature:handler"
 * entry of a peer class to that handler through JNI RegisterNatives (runtime.c beside this file);
 * a name or signature the class does not declare fails as the class loads. A bound call reaches the
 * managed side as (peer, handler, arguments): it is recorded in the journal, and the answer is
 * what the host program set for that handler in answers, or null when none was set.
 */
package mono.android;

import java.util.*;

public class Runtime
{
	/** One thing that reached the managed side: an activation (".ctor(...)") or a handler call. */
	public record Entry (Object peer, String managedType, String member, Object[] arguments) {}

	public static final List<Entry> journal = Collections.synchronizedList (new ArrayList<> ());
	public static final Map<String, Object> answers = new HashMap<> ();
	static final Map<Object, String> peers = Collections.synchronizedMap (new IdentityHashMap<> ());

	static {
		System.loadLibrary ("monoruntime");
	}

	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] fields = entry.split (":");
			bind (nativeClass, fields [0], fields [1], fields [2]);
		}
	}

	static Object call (Object peer, String handler, Object[] arguments)
	{
		journal.add (new Entry (peer, peers.get (peer), handler, arguments));
		return answers.get (handler);
	}

	private static native void bind (Class<?> nativeClass, String name, String signature, String handler);
}
