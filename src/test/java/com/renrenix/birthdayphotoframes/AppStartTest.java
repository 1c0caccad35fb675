/*
 * Runs a whole app start against a local promotions server. A shell script is started before the
 * class and polled on port 8099, and photoframes.api points the app at it. The test then checks
 * the launch counter and root folder left by the application's onCreate. It starts whatever
 * activity the manifest names as launcher and waits for three promotion tiles to appear.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, with the promotions stand-in from stubs/ serving: this is
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * Handle on the server process, kept so it can be killed after the class.
	 */
	private static Process promotions;

	@BeforeClass
	public static void startPromotions() throws Exception {
		promotions = new ProcessBuilder("sh", "stubs/promotions/serve.sh").inheritIO().start();
		// Up to 100 tries 100 ms apart, about ten seconds; if the port never opens the loop simply
		// ends and the test fails later.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", 8099)) {
				// A connect that succeeds means the server listens; try-with-resources closes the
				// probe socket at once.
				break;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		// The app's promotion request is sent to this base URL.
		System.setProperty("photoframes.api", "http://127.0.0.1:8099");
	}

	@AfterClass
	public static void stopPromotions() {
		// Cleared so that later test classes do not reach a server that is gone.
		System.clearProperty("photoframes.api");
		promotions.destroy();
	}

	@Test
	public void launcherShowsHomeScreenWithPromotions() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The application counted this launch and made its root folder.
		SharedPreferences prefs = context.getSharedPreferences("BirthdayFrames", Context.MODE_PRIVATE);
		// Robolectric runs the application's onCreate once before the test, which stored 1.
		assertEquals(1, prefs.getInt("appcounter", 0));
		// A second onCreate adds one more, showing that the counter rises by one per start: 1
		// becomes 2.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(2, prefs.getInt("appcounter", 0));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Birthday_Photo_Frames").isDirectory());

		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Taking the class from the launch intent follows the manifest, so the test breaks if the
		// launcher changes to a screen without these views.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		// Both buttons show.
		assertEquals(View.VISIBLE, home.findViewById(R.id.takePhoto).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.selectPhoto).getVisibility());

		LinearLayout tiles = (LinearLayout) home.findViewById(R.id._linearLayout);
		// Waits up to 200 times 50 ms for tiles, idling the main looper each round so work posted
		// by the background request can run.
		for (int i = 0; i < 200 && tiles.getChildCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, tiles.getChildCount());
		// Tile title views take their list index as id, so id 0 is the first tile's title.
		assertEquals("Love Photo Album", ((TextView) home.findViewById(0)).getText().toString());
	}
}
