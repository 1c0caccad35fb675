/*
 * Drives the home screen through its photo sources, its back-key exit, its more-apps dialog and
 * gotoMarket. Camera and gallery results are fed back with the request code the screen used, and
 * the test checks what each result leaves on the shared application object: the selected URI and
 * the camera flag. It also checks that each result opens the frame picker. MediaScanner answers
 * the media store call that a capture makes, so the capture intent can carry a content URI while
 * the test learns the file's path.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionActivityTest {
	private final PhotoFrameApplication app = (PhotoFrameApplication) RuntimeEnvironment.getApplication();

	/**
	 * Plays the media store, which Android asks for a content URI for a capture's file: URI (apps
	 * that target below 30).
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Holds the argument of the last call, which the camera test reads as the capture file's
		 * path.
		 */
		static String scanned;
		public boolean onCreate() { return true; }
		/**
		 * Every call gets the same content URI under EXTRA_STREAM, whatever method is asked for.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}
		/**
		 * The other provider operations are not used by these tests and return empty values.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Pops the next started intent, or returns null when none was started.
	 */
	private Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void cameraCaptureUriSurvivesRecreateAndOpensFramePicker() {
		// The controller is kept so the activity can later be recreated.
		ActivityController<PhotoSelectionActivity> controller = Robolectric.buildActivity(PhotoSelectionActivity.class).setup();
		// Registered under the media store's authority after setup and before the click, so the
		// capture request finds it.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		controller.get().findViewById(R.id.takePhoto).performClick();
		Intent capture = nextStarted(controller.get());
		// The request code is taken so the result can be delivered back with it after recreate.
		int requestCode = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera is handed the content URI from MediaScanner, not the file: URI.
		assertEquals(Uri.parse("content://media/external/images/media/1"), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		File output = new File(MediaScanner.scanned);
		// The capture file is created in the temp folder under the app's root folder.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday_Photo_Frames/temp"), output.getParentFile());

		// recreate destroys this instance and builds a new one, so the capture path must outlive
		// the first instance for the next assertions to hold.
		controller.recreate();
		// A camera that wrote to EXTRA_OUTPUT returns no data intent, so the screen must use the
		// path it kept.
		shadowOf(controller.get()).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
		// The selected URI is the file: URI of the capture file, not the content URI given to the
		// camera.
		assertEquals(Uri.fromFile(output), app.getSelectedImageUri());
		assertTrue(app.isFromCamera());
		assertEquals(SelectFrameActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
	}

	@Test
	public void galleryPickOpensFramePickerAndCancelChangesNothing() {
		PhotoSelectionActivity home = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		home.findViewById(R.id.selectPhoto).performClick();
		Intent chooser = nextStarted(home);
		int requestCode = shadowOf(home).getNextStartedActivityForResult().requestCode;
		// The chooser wraps the real GET_CONTENT request in EXTRA_INTENT.
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// A cancelled pick leaves the selection null and starts nothing.
		shadowOf(home).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
		assertNull(app.getSelectedImageUri());
		assertNull(nextStarted(home));

		// Set beforehand so the assertion below shows that a gallery pick clears the camera flag.
		app.setFromCamera(true);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(home).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(picked, app.getSelectedImageUri());
		assertFalse(app.isFromCamera());
		assertEquals(SelectFrameActivity.class.getName(), nextStarted(home).getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinThreeSecondsExits() {
		PhotoSelectionActivity home = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		// The first press only shows the toast.
		home.onBackPressed();
		assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// After three seconds the first press no longer counts, so the next press is again a first
		// press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		home.onBackPressed();
		assertFalse(home.isFinishing());
		// A second press inside the window finishes the screen: presses at 3 s and 3 s exit,
		// presses at 0 s and 3 s do not.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreAppsDialogShowsOnEvenLaunchCountOnly() {
		// The application's start left the counter at 1, an odd value, so no dialog is shown.
		Robolectric.buildActivity(PhotoSelectionActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());

		// With the counter at 2, an even value, the next home screen shows the dialog.
		app.getSharedPreferences("BirthdayFrames", Context.MODE_PRIVATE).edit().putInt("appcounter", 2).commit();
		PhotoSelectionActivity home = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.btnshareapp).performClick();
		// Share goes through a chooser, so the ACTION_SEND intent sits in its EXTRA_INTENT.
		Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(ApplicationProperties.APP_NAME, share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the share message followed by the app's store page link and two newlines.
		assertEquals(ApplicationProperties.APP_SHARE_MESSAGE
				+ "https://play.google.com/store/apps/details?id=com.renrenix.birthdayphotoframes\n\n",
				share.getStringExtra(Intent.EXTRA_TEXT));
		dialog.findViewById(R.id.btnmoreapp).performClick();
		// More apps searches the store by publisher; unlike the jArrayApps URLs, this query is not
		// percent-escaped.
		assertEquals("market://search?q=pub:" + ApplicationProperties.DEVELOPER_NAME, nextStarted(home).getDataString());
		dialog.findViewById(R.id.btnrateapp).performClick();
		assertEquals("market://details?id=com.renrenix.birthdayphotoframes", nextStarted(home).getDataString());
		dialog.findViewById(R.id.btn_new_app).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.renrenix.photoalbum.birthday",
				nextStarted(home).getDataString());
	}

	@Test
	public void gotoMarketOpensListedAppAndIgnoresBadIndex() throws Exception {
		PhotoSelectionActivity home = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
		// Six entries, one per name in ApplicationProperties.
		assertEquals(6, ApplicationProperties.jArrayApps.length());
		home.gotoMarket(2);
		Intent market = nextStarted(home);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(ApplicationProperties.jArrayApps.getJSONObject(2).getString("appurl"), market.getDataString());
		// Index 6 is one past the end; nothing is started and no exception reaches the test.
		home.gotoMarket(6);
		assertNull(nextStarted(home));
	}
}
