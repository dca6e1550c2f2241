/*
 * Tests each peer class through the host APIs that drive it. Each test then reads the shared
 * Runtime.journal and checks what reached the managed side, in order: activations recorded by
 * TypeManager.Activate and handler calls recorded by Runtime.call. The journal and Runtime.answers
 * are static and outlive a test, so reached filters entries by peer identity and tests do not see
 * each other's entries. The last test checks separately that the IGCUserPeer reference list keeps
 * objects strongly reachable until it is cleared.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import com.opentok.android.BaseVideoCapturer;
import crc64179491812554986b.*;
import galvovio.*;
import java.io.*;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.security.Signature;
import java.util.*;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import nortalor.PhotosObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import ralrevo.ScreenSharingCapturer;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	final Context context = RuntimeEnvironment.getApplication ();

	// Builds [member, [arguments...]] so expected and recorded entries compare with List.equals.
	// The arguments are then compared by equals, which for FileInputStream or Handler means
	// identity.
	static List<Object> entry (String member, Object... arguments)
	{
		return Arrays.asList (member, Arrays.asList (arguments));
	}

	/** What reached the managed side from this peer, in order, as member and arguments. */
	static List<List<Object>> reached (Object peer)
	{
		// Matches on == rather than equals, so two peers that are equal still keep separate
		// histories.
		return Runtime.journal.stream ().filter (e -> e.peer () == peer).map (e -> entry (e.member (), e.arguments ())).toList ();
	}

	@Test
	public void healthBankStagesReachTheirOwnHandlers () throws IOException
	{
		File file = File.createTempFile ("records", ".xml");
		Files.writeString (file.toPath (), "x");
		FileInputStream pre = new FileInputStream (file), data = new FileInputStream (file);
		FetchDataCallback callback = new FetchDataCallback ();
		callback.onStarProcSuccess ();
		callback.onStartProcFailure ("no card");
		callback.onMakeFileSuccess ("made");
		callback.onMakeFileFailure ("disk full");
		callback.onFetchPreDataSuccess (pre, "pre");
		callback.onFetchPreDataFailure (null);
		callback.onFetchDataSuccess (data, "data");
		callback.onFetchDataFailure ("expired");
		// The (Object) null below makes varargs carry one null argument, matching the recorded
		// array [null]; a bare null would pass a null array instead.
		assertEquals (List.of (
			entry (".ctor()"),
			entry ("GetOnStarProcSuccessHandler"),
			entry ("GetOnStartProcFailure_Ljava_lang_String_Handler", "no card"),
			entry ("GetOnMakeFileSuccess_Ljava_lang_String_Handler", "made"),
			entry ("GetOnMakeFileFailure_Ljava_lang_String_Handler", "disk full"),
			entry ("GetOnFetchPreDataSuccess_Ljava_io_FileInputStream_Ljava_lang_String_Handler", pre, "pre"),
			entry ("GetOnFetchPreDataFailure_Ljava_lang_String_Handler", (Object) null),
			entry ("GetOnFetchDataSuccess_Ljava_io_FileInputStream_Ljava_lang_String_Handler", data, "data"),
			entry ("GetOnFetchDataFailure_Ljava_lang_String_Handler", "expired")), reached (callback));
		// Each stream still yields its first byte, so passing it through the bridge into the
		// journal read nothing from it.
		assertEquals ('x', pre.read ());
		assertEquals ('x', data.read ());
	}

	@Test
	public void launchActivityIsActivatedOnceWithoutArguments () throws Exception
	{
		Intent intent = new Intent ().setClassName ("eupapp.droid", "galvovio.OpenAppLaunchService");
		String name = context.getPackageManager ().resolveActivity (intent, 0).activityInfo.name;
		Activity activity = Robolectric.buildActivity (Class.forName (name).asSubclass (Activity.class), intent).setup ().get ();
		// setup() runs the activity lifecycle, yet only the no-argument activation may appear for
		// this peer.
		assertEquals (List.of (entry (".ctor()")), reached (activity));
		assertTrue (activity.getWindow ().getDecorView ().isAttachedToWindow ());
	}

	@Test
	public void fingerprintResultsReachTheirHandlers () throws Exception
	{
		shadowOf (context.getPackageManager ()).setSystemFeature (PackageManager.FEATURE_FINGERPRINT, true);
		ShadowFingerprintManager reader = Shadow.extract (context.getSystemService (FingerprintManager.class));
		reader.setIsHardwareDetected (true);
		Signature signature = Signature.getInstance ("SHA256withRSA");
		BiometricHandler handler = new BiometricHandler (context);
		FingerprintManagerCompat.from (context).authenticate (new FingerprintManagerCompat.CryptoObject (signature), 0, null, handler, null);
		reader.authenticationFails ();
		reader.authenticationSucceeds ();
		List<List<Object>> reached = reached (handler);
		// The activation names the managed constructor by its parameter types, each followed by
		// its assembly, and the Context is the recorded argument.
		assertEquals (entry (".ctor(Android.Content.Context, Mono.Android)", context), reached.get (0));
		assertEquals (entry ("GetOnAuthenticationFailedHandler"), reached.get (1));
		assertEquals ("GetOnAuthenticationSucceeded_Landroidx_core_hardware_fingerprint_FingerprintManagerCompat_AuthenticationResult_Handler", reached.get (2).get (0));
		FingerprintManagerCompat.AuthenticationResult result = (FingerprintManagerCompat.AuthenticationResult) ((List<?>) reached.get (2).get (1)).get (0);
		assertSame (signature, result.getCryptoObject ().getSignature ());
		// Exactly three entries: the activation and one call for each of the two simulated
		// results, with nothing else routed to this handler.
		assertEquals (3, reached.size ());
	}

	@Test
	public void eachRendererActivatesOnlyItsOwnTypeOnce ()
	{
		Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		List<View> views = List.of (
			new VonagePublisherViewRenderer (activity), new VonagePublisherViewRenderer (activity, attrs), new VonagePublisherViewRenderer (activity, attrs, 7),
			new VonageSubscriberViewRenderer (activity), new VonageSubscriberViewRenderer (activity, attrs), new VonageSubscriberViewRenderer (activity, attrs, 7));
		LinearLayout root = new LinearLayout (activity);
		views.forEach (root::addView);
		activity.setContentView (root);
		shadowOf (Looper.getMainLooper ()).idle ();
		// The second and third types start with ':' so that joining a prefix gives the separator.
		// For i = 4, n is 2, giving "Android.Content.Context,
		// Mono.Android:Android.Util.IAttributeSet, Mono.Android" with arguments [activity, attrs].
		String[] signatures = { "Android.Content.Context, Mono.Android", ":Android.Util.IAttributeSet, Mono.Android", ":System.Int32, mscorlib" };
		for (int i = 0; i < views.size (); i++) {
			View view = views.get (i);
			// The views were listed by constructor arity 1, 2, 3 for each renderer, so i % 3 + 1
			// recovers the arity.
			int n = i % 3 + 1;
			String signature = String.join ("", Arrays.copyOf (signatures, n));
			assertEquals (List.of (entry (".ctor(" + signature + ")", Arrays.copyOf (new Object[] { activity, attrs, 7 }, n))), reached (view));
			// The first entry is the activation, so its managedType shows that each subclass
			// activates its own managed type, named after the Java class.
			assertEquals ("Xamarin.Forms.Vonage.Android.Renderers." + view.getClass ().getSimpleName () + ", Xamarin.EUP.Vonage.Android",
				Runtime.journal.stream ().filter (e -> e.peer () == view).findFirst ().get ().managedType ());
			// ViewRenderer places no children, but the view itself still gets measured and laid
			// out.
			assertTrue (view.isLaidOut ());
		}
	}

	@Test
	public void capturerCallsReachTheirHandlersAndAnswersComeBack ()
	{
		View view = new View (context);
		BaseVideoCapturer.CaptureSettings settings = new BaseVideoCapturer.CaptureSettings ();
		// Runtime.call returns these values by handler name. -2 and 5 are chosen so that a
		// returned int is clearly passed through unchanged rather than defaulted.
		Runtime.answers.putAll (Map.of ("GetStartCaptureHandler", -2, "GetStopCaptureHandler", 5,
			"GetIsCaptureStartedHandler", true, "GetGetCaptureSettingsHandler", settings));
		BaseVideoCapturer capturer = new ScreenSharingCapturer (context, view);
		capturer.init ();
		assertEquals (-2, capturer.startCapture ());
		assertTrue (capturer.isCaptureStarted ());
		assertSame (settings, capturer.getCaptureSettings ());
		capturer.onPause ();
		capturer.onResume ();
		assertEquals (5, capturer.stopCapture ());
		capturer.destroy ();
		// The two constructor parameter types are joined by ':', in declaration order.
		assertEquals (List.of (
			entry (".ctor(Android.Content.Context, Mono.Android:Android.Views.View, Mono.Android)", context, view),
			entry ("GetInitHandler"), entry ("GetStartCaptureHandler"), entry ("GetIsCaptureStartedHandler"),
			entry ("GetGetCaptureSettingsHandler"), entry ("GetOnPauseHandler"), entry ("GetOnResumeHandler"),
			entry ("GetStopCaptureHandler"), entry ("GetDestroyHandler")), reached (capturer));
	}

	@Test
	public void photoChangesReachTheHandlerThroughItsLooper ()
	{
		Handler handler = new Handler (Looper.getMainLooper ());
		PhotosObserver observer = new PhotosObserver (handler);
		context.getContentResolver ().registerContentObserver (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
		context.getContentResolver ().notifyChange (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
		List<Object> activation = entry (".ctor(Android.OS.Handler, Mono.Android)", handler);
		// notifyChange only posts onChange to the observer's Handler, so before the main looper
		// runs only the activation is recorded.
		assertEquals (List.of (activation), reached (observer));
		shadowOf (Looper.getMainLooper ()).idle ();
		// After idle, exactly one onChange arrives, with selfChange false.
		assertEquals (List.of (activation, entry ("GetOnChange_ZHandler", false)), reached (observer));
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		// The peers list holds every peer strongly for the whole test, so only their reference
		// lists decide whether the added objects survive.
		List<IGCUserPeer> peers = List.of (new FetchDataCallback (), new OpenAppLaunchService (), new BiometricHandler (),
			new PhotosObserver (null), new ScreenSharingCapturer (), new VonagePublisherViewRenderer (context), new VonageSubscriberViewRenderer (context));
		// Clearing before anything has been added must be harmless.
		peers.forEach (IGCUserPeer::monodroidClearReferences);
		// Each added Object is reachable only through its peer's reference list, so its
		// WeakReference clears only once that list lets go.
		List<WeakReference<Object>> held = peers.stream ().map (PeersTest::add).toList ();
		// Three collections free none of them while the peers still hold them.
		assertEquals (0, collected (held, 3));
		peers.forEach (IGCUserPeer::monodroidClearReferences);
		// System.gc is only a request, so up to twenty rounds are allowed for every reference to
		// clear.
		assertEquals (peers.size (), collected (held, 20));
		// A cleared peer accepts and holds new references again.
		assertEquals (0, collected (peers.stream ().map (PeersTest::add).toList (), 3));
	}

	static WeakReference<Object> add (IGCUserPeer peer)
	{
		Object reference = new Object ();
		peer.monodroidAddReference (reference);
		return new WeakReference<> (reference);
	}

	static long collected (List<WeakReference<Object>> references, int collections)
	{
		// Stops early once every reference has cleared, so a list that is already collected costs
		// no further collections.
		for (int i = 0; i < collections && references.stream ().anyMatch (r -> r.get () != null); i++)
			System.gc ();
		return references.stream ().filter (r -> r.get () == null).count ();
	}
}
