/*
 * Checks the edit screen's two outcomes. A readable photo is shown with the preset frame, and OK
 * writes a JPEG to the root folder and opens the preview with its path. A missing photo gives a
 * toast and closes the screen. The photo and frame are placed on the shared application object
 * before the activity starts, since the activity reads them in onCreate and onResume.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
	/**
	 * Robolectric gives each test a fresh application, so the state set here does not leak into
	 * other tests.
	 */
	private final PhotoFrameApplication app = (PhotoFrameApplication) RuntimeEnvironment.getApplication();

	/**
	 * Writes a blank ARGB bitmap of the given size as a quality-90 JPEG; the preview and frame
	 * picker tests reuse it.
	 */
	static File writeJpeg(File file, int width, int height) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	@Test
	public void saveWritesFramedJpegAndOpensPreview() throws Exception {
		// A 40 by 30 file in the cache folder, passed as a file: URI, the same form a camera
		// capture has.
		app.setSelectedImageUri(Uri.fromFile(writeJpeg(new File(app.getCacheDir(), "photo.jpg"), 40, 30)));
		app.setFrameId(R.drawable.d5);
		EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class).setup().get();
		assertNotNull(((ImageView) edit.findViewById(R.id.image)).getDrawable());
		// getCreatedFromResId shows that onResume loaded exactly the stored frame resource.
		assertEquals(R.drawable.d5, shadowOf(((ImageView) edit.findViewById(R.id.frameImage)).getDrawable()).getCreatedFromResId());

		// The save runs inside the click, so the preview intent is already queued when this
		// returns.
		edit.findViewById(R.id.okBtn).performClick();
		Intent preview = shadowOf(edit).getNextStartedActivity();
		assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
		File saved = new File(preview.getStringExtra("IMAGE_DATA"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Birthday_Photo_Frames"), saved.getParentFile());
		byte[] head = new byte[3];
		try (FileInputStream in = new FileInputStream(saved)) {
			in.read(head);
		}
		// Every JPEG begins with the bytes FF D8 FF, so these three prove the file was written as
		// JPEG.
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF }, head);
	}

	@Test
	public void unreadablePhotoToastsAndCloses() {
		// This file is never written, so opening it throws and the load fails.
		app.setSelectedImageUri(Uri.fromFile(new File(app.getCacheDir(), "missing.jpg")));
		EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class).setup().get();
		assertEquals("Failed to load image!", ShadowToast.getTextOfLatestToast());
		// isFinishing is true once finish was called in onCreate.
		assertTrue(edit.isFinishing());
	}
}
