/*
 * Checks the preview screen opened with a saved file's path under "IMAGE_DATA". The image is sized
 * to the screen's height with its aspect ratio kept. Share sends the file as a JPEG stream with a
 * linked app name as text. Delete asks first and only removes the file and closes on confirm. A
 * file that cannot be decoded gives a toast and closes.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
	/**
	 * Lies in the app's root folder, where the edit screen saves.
	 */
	private final File saved = new File(Environment.getExternalStorageDirectory(), "Birthday_Photo_Frames/framed.jpg");

	/**
	 * Starts the preview as the edit screen does, with the path in the "IMAGE_DATA" extra.
	 */
	private PreviewActivity preview(String path) {
		Intent intent = new Intent().putExtra("IMAGE_DATA", path);
		return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
	}

	@Test
	public void showsImageAtScreenHeightAndSharesIt() throws Exception {
		PreviewActivity preview = preview(EditImageActivityTest.writeJpeg(saved, 40, 30).getPath());
		// The screen announces the save when it opens.
		assertEquals("Successfully Saved...", ShadowToast.getTextOfLatestToast());
		DisplayMetrics metrics = new DisplayMetrics();
		preview.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ViewGroup.LayoutParams size = preview.findViewById(R.id.image).getLayoutParams();
		assertEquals(metrics.heightPixels, size.height);
		// Width follows the 40:30 aspect with integer division: for an 800-pixel-high screen, 800
		// * 40 / 30 = 1066.
		assertEquals(metrics.heightPixels * 40 / 30, size.width);

		preview.findViewById(R.id.shareBtn).performClick();
		Intent share = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Check out " + ApplicationProperties.APP_NAME, share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is read as a CharSequence because it carries a URLSpan, which a plain String
		// extra would drop.
		Spanned text = (Spanned) share.getCharSequenceExtra(Intent.EXTRA_TEXT);
		// The visible text is only the app's name, and the span links it to the store page.
		assertEquals(ApplicationProperties.APP_NAME, text.toString());
		assertEquals("market://details?id=com.renrenix.birthdayphotoframes",
				text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
	}

	@Test
	public void deleteAsksFirst() throws Exception {
		PreviewActivity preview = preview(EditImageActivityTest.writeJpeg(saved, 40, 30).getPath());
		preview.findViewById(R.id.deleteBtn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm delete", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the dialog's click handling before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel keeps both the file and the screen.
		assertTrue(saved.exists());
		assertFalse(preview.isFinishing());

		preview.findViewById(R.id.deleteBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(saved.exists());
		// Confirm deletes the file and closes the screen.
		assertTrue(preview.isFinishing());
	}

	@Test
	public void missingFileToastsAndCloses() {
		// By default Robolectric decodes even missing or invalid data into a bitmap; turning that
		// off makes decoding return null, so the failure path runs.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// This test writes no file at that path.
		PreviewActivity preview = preview(saved.getPath());
		assertEquals("Failed to load image!", ShadowToast.getTextOfLatestToast());
		assertTrue(preview.isFinishing());
	}
}
