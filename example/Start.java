/*
 * Runs the app under Robolectric (the Android host) with the runtime stand-in of stubs/,
 * and does the host's part only. It starts the activity from an Intent, creates the peers as the
 * managed side and the SDKs would, drives each peer on its own input, and prints what reached the
 * managed side. Run it with: mvn -q test -Dtest=Start
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import com.opentok.android.BaseVideoCapturer;
import crc64179491812554986b.*;
import galvovio.*;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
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
public class Start
{
	@Test
	public void start () throws Exception
	{
		// Android resolves the Intent through the manifest and creates the activity.
		Intent intent = new Intent ().setClassName ("eupapp.droid", "galvovio.OpenAppLaunchService");
		String name = RuntimeEnvironment.getApplication ().getPackageManager ().resolveActivity (intent, 0).activityInfo.name;
		Activity activity = Robolectric.buildActivity (Class.forName (name).asSubclass (Activity.class), intent).setup ().get ();
		Looper main = Looper.getMainLooper ();
		Handler handler = new Handler (main);

		// The managed side creates both video views and puts them into the activity.
		LinearLayout root = new LinearLayout (activity);
		root.addView (new VonagePublisherViewRenderer (activity));
		root.addView (new VonageSubscriberViewRenderer (activity, null));
		activity.setContentView (root);
		shadowOf (main).idle ();
		System.out.println ("views laid out: " + root.getChildAt (0).isLaidOut () + ", " + root.getChildAt (1).isLaidOut ());

		// A change to MediaStore's images, run by the observer's Handler.
		activity.getContentResolver ().registerContentObserver (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, new PhotosObserver (handler));
		activity.getContentResolver ().notifyChange (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
		shadowOf (main).idle ();

		// The fingerprint reader rejects one finger and accepts one.
		shadowOf (activity.getPackageManager ()).setSystemFeature (PackageManager.FEATURE_FINGERPRINT, true);
		ShadowFingerprintManager reader = Shadow.extract (activity.getSystemService (FingerprintManager.class));
		reader.setIsHardwareDetected (true);
		FingerprintManagerCompat.from (activity).authenticate (null, 0, null, new BiometricHandler (activity), handler);
		reader.authenticationFails ();
		reader.authenticationSucceeds ();

		// The health-bank SDK runs its stages in order; the fetches hand over a file it wrote.
		File file = File.createTempFile ("records", ".xml");
		Files.writeString (file.toPath (), "<records/>");
		FetchDataCallback fetch = new FetchDataCallback ();
		fetch.onStarProcSuccess ();
		fetch.onMakeFileSuccess ("file made");
		fetch.onFetchPreDataSuccess (new FileInputStream (file), "pre-data fetched");
		fetch.onFetchDataSuccess (new FileInputStream (file), "data fetched");
		fetch.onFetchDataFailure ("session expired");

		// The video SDK drives the capturer; the managed answers are set here.
		Runtime.answers.put ("GetStartCaptureHandler", 0);
		Runtime.answers.put ("GetStopCaptureHandler", 0);
		Runtime.answers.put ("GetIsCaptureStartedHandler", true);
		Runtime.answers.put ("GetGetCaptureSettingsHandler", new BaseVideoCapturer.CaptureSettings ());
		ScreenSharingCapturer capturer = new ScreenSharingCapturer (activity, root);
		capturer.init ();
		System.out.println ("startCapture: " + capturer.startCapture ());
		System.out.println ("isCaptureStarted: " + capturer.isCaptureStarted ());
		System.out.println ("getCaptureSettings: " + capturer.getCaptureSettings ());
		capturer.onPause ();
		capturer.onResume ();
		System.out.println ("stopCapture: " + capturer.stopCapture ());
		capturer.destroy ();

		// The GC bridge holds the view from the capturer, then lets it go.
		capturer.monodroidAddReference (root);
		capturer.monodroidClearReferences ();

		System.out.println ("What reached the managed side:");
		for (Runtime.Entry entry : Runtime.journal)
			System.out.println ("  " + entry.managedType () + " " + entry.member () + " " + Arrays.toString (entry.arguments ()));
	}
}
