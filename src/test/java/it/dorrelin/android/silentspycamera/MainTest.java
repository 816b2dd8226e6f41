/*
 * Runs Main under Robolectric with a shadowed camera and a fake media provider, then acts as a
 * user would: tapping the preview, turning off the toast, removing storage, opening the menu and
 * reattaching the ad banner. The shadow's takePicture calls the picture callback at once, so each
 * tap runs the whole save, scan and toast path before the assertions. The shadow, the provider and
 * the tests share static state, which start clears before each test.
 */
package it.dorrelin.android.silentspycamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.view.menu.MenuItemImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import it.dorrelin.android.silentspycamera.menu.menu.Buy;
import it.dorrelin.android.silentspycamera.menu.menu.Help;
import it.dorrelin.android.silentspycamera.menu.menu.Info;
import it.dorrelin.android.silentspycamera.menu.menu.PreferenceValues;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainTest.JpegCamera.class)
public class MainTest {
	// the picture that the camera takes, and the paths that the media provider is asked to scan
	static final byte[] JPEG = { 1, 2, 3 };
	/**
	 * Static because Robolectric builds the provider itself; a blocking queue lets the test wait
	 * for a scan instead of needing it to have happened already.
	 */
	static final BlockingQueue<String> scans = new LinkedBlockingQueue<>();

	// a camera whose pictures hold JPEG, taken with no shutter callback
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * The shadowed Camera, handed to the callback just as the real camera hands itself.
		 */
		@RealObject
		Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			assertNull(shutter);
			jpeg.onPictureTaken(JPEG, camera);
		}
	}

	// Android's media provider, recording the scans asked of it
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The file path arrives as the call argument, so the test can compare it with the
			// saved file.
			scans.add(arg);
			return new Bundle();
		}

		/**
		 * Returning true marks the provider as started; the other operations go unused here.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
	}

	private Main main;
	private File folder;

	// starts the app from the launcher, with storage mounted
	@Before
	public void start() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		scans.clear();
		// Registered under the "media" authority so the app's media store requests reach this
		// provider.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		// setup runs create, start and resume, so onResume has opened the camera before any tap.
		main = Robolectric.buildActivity(Main.class, launch).setup().get();
		folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SilentSpyCamera");
	}

	private void tap() {
		main.findViewById(R.id.preview).performClick();
	}

	@Test
	public void tapSavesThePhotoScansItAndToasts() throws Exception {
		tap();
		File[] photos = folder.listFiles();
		assertEquals(1, photos.length);
		// A name such as SpyPhoto1234.jpg passes; only digits may sit between prefix and
		// extension.
		assertTrue(photos[0].getName().matches("SpyPhoto\\d+\\.jpg"));
		assertArrayEquals(JPEG, Files.readAllBytes(photos[0].toPath()));
		assertEquals(photos[0].getCanonicalPath(), scans.poll(5, TimeUnit.SECONDS));
		// The default text, shown while the preference holds none of its own.
		assertEquals("Mission Accomplished!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastTurnedOffShowsNone() {
		main.getSharedPreferences(PreferenceValues.PREFERENCES_FILE, Context.MODE_PRIVATE).edit()
				.putBoolean(PreferenceValues.TOAST_ENABLED_KEY, false).commit();
		tap();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void unmountedStorageWritesNothingAndGoesOn() {
		// Set after setup, so storage is checked when the picture is saved, not at launch.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tap();
		assertEquals(0, folder.list().length);
		// The toast still appears, so a failed save does not stop the rest of onPictureTaken.
		assertEquals("Mission Accomplished!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensEachScreen() {
		Menu menu = shadowOf(main).getOptionsMenu();
		Class<?>[] screens = { Help.class, Info.class, Buy.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i].getSimpleName(), menu.getItem(i).getTitle().toString());
			((MenuItemImpl) menu.getItem(i)).invoke();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the one
			// its item started.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void firstAdIsLoggedThenTheListenerLeaves() {
		View ad = main.findViewById(R.id.ad);
		ViewGroup banner = (ViewGroup) ad.getParent();
		// Reattaching makes the stub AdView report a second received ad; a count of one means only
		// the first was logged.
		banner.removeView(ad);
		banner.addView(ad);
		assertEquals(1, ShadowLog.getLogsForTag("SSC").stream().filter(log -> log.msg.equals("receive ad")).count());
	}
}
