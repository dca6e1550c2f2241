/*
 * Stand-in for the Xamarin.Android runtime's TypeManager. Activation creates the managed peer of
 * a Java instance: the runtime records its managed type, and the journal records the constructor
 * that was called, as ".ctor(signature)", with its arguments.
 */
package mono.android;

public class TypeManager
{
	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList)
	{
		Runtime.peers.put (instance, typeName);
		Runtime.journal.add (new Runtime.Entry (instance, typeName, ".ctor(" + sig + ")", parameterList));
	}
}
