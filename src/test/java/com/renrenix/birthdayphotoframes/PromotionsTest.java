/*
 * Serves the promotions endpoint from an in-process HTTP server on a free local port and points
 * the app at it through photoframes.api. Each test sets the body before starting the home screen
 * and then checks the tiles, the ad flag on the shared application, and whether an interstitial
 * was logged. AsyncTask work is made to run inline, so the request finishes while the home screen
 * is being set up.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
	private final PhotoFrameApplication app = (PhotoFrameApplication) RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Body returned to the next request; each test sets it before launching.
	 */
	private String answer;
	/**
	 * Query string of the last request, recording what the app sent.
	 */
	private String query;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the property is set.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Only this path is answered.
		server.createContext("/apps/BirthdayFrames_getAppDetails.php", exchange -> {
			query = exchange.getRequestURI().getQuery();
			// The header needs the UTF-8 byte count, which can differ from the string's character
			// count.
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("photoframes.api", "http://127.0.0.1:" + server.getAddress().getPort());
		// PrefetchData's request then runs before the home screen's setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stop() {
		// Stops at once, with no grace period for open exchanges.
		server.stop(0);
	}

	private PhotoSelectionActivity launch() {
		PhotoSelectionActivity home = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		// Runs main-looper work posted after the request, such as adding tiles.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static String app(String name) {
		// Builds one promotion entry; nothing in these tests serves the icon URL, yet the icon
		// below still ends up with a drawable.
		return "{\"appname\": \"" + name + "\", \"appicon\": \"http://127.0.0.1:9/" + name + ".png\", \"appurl\": \"market://details?id=" + name + "\"}";
	}

	@Test
	public void answerAddsTilesInOrderAndShowsInterstitial() {
		// " y " with spaces and in lower case still turns the ad flag on, as the assertions below
		// show.
		answer = "{\"canShowAd\": \" y \", \"data\": [" + app("first") + ", " + app("second") + "]}";
		PhotoSelectionActivity home = launch();
		// The request carries the launch count, which is 1 on a fresh start.
		assertEquals("appcounter=1", query);
		assertEquals(2, ((LinearLayout) home.findViewById(R.id._linearLayout)).getChildCount());
		// Tiles keep answer order: title ids are the index, so id 1 is the second tile's title.
		assertEquals("second", ((TextView) home.findViewById(1)).getText().toString());
		// Icon ids are 100 plus the index, so 101 is the second tile's icon.
		ImageView icon = (ImageView) home.findViewById(101);
		assertNotNull(icon.getDrawable());
		// Tapping an icon opens that entry's appurl in the store.
		icon.performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=second", market.getDataString());
		assertTrue(app.isShowAd());
		// The interstitial shows up only as a log entry under this tag.
		assertFalse(ShadowLog.getLogsForTag("PublisherInterstitialAd").isEmpty());
	}

	@Test
	public void otherAdFlagClearsItWithoutInterstitial() {
		// Preset so the test shows that "N" turns the flag off.
		app.setShowAd(true);
		answer = "{\"canShowAd\": \"N\", \"data\": [" + app("only") + "]}";
		PhotoSelectionActivity home = launch();
		assertEquals(1, ((LinearLayout) home.findViewById(R.id._linearLayout)).getChildCount());
		assertFalse(app.isShowAd());
		assertTrue(ShadowLog.getLogsForTag("PublisherInterstitialAd").isEmpty());
	}

	@Test
	public void malformedOrMissingAnswerAddsNothing() {
		// Preset so the test shows that a failed answer leaves the flag as it was.
		app.setShowAd(true);
		answer = "<html>not json</html>";
		assertEquals(0, ((LinearLayout) launch().findViewById(R.id._linearLayout)).getChildCount());
		// With the server stopped the request fails, and the screen again adds no tiles.
		server.stop(0);
		assertEquals(0, ((LinearLayout) launch().findViewById(R.id._linearLayout)).getChildCount());
		assertTrue(app.isShowAd());
	}
}
