/*
 * Checks the frame picker in its two modes. The pick helper clicks a grid position, expects a
 * "Loading..." progress dialog, and waits for the picker to finish on its own. Started plainly,
 * the picker stores the frame id and opens the edit screen. Started with CHANGE_FRAME from the
 * edit screen, it only stores the id, and the edit screen shows the new frame when it resumes.
 */
package com.renrenix.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameActivityTest {
	private final PhotoFrameApplication app = (PhotoFrameApplication) RuntimeEnvironment.getApplication();

	/** Picks the frame at position in a picker started with intent, and waits for the picker to finish. */
	private SelectFrameActivity pick(Intent intent, int position) throws InterruptedException {
		SelectFrameActivity picker = Robolectric.buildActivity(SelectFrameActivity.class, intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// 42 frames, matching ImageAdapter's list.
		assertEquals(42, grid.getAdapter().getCount());
		shadowOf(grid).performItemClick(position);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading...", shadowOf(progress).getMessage().toString());
		// Polls up to 100 times 20 ms for finish, since the picker's work is not done within the
		// click.
		for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
			Thread.sleep(20);
		}
		// Idling lets the main thread dismiss the progress dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(picker.isFinishing());
		assertFalse(progress.isShowing());
		return picker;
	}

	@Test
	public void pickStoresFrameIdAndOpensEditScreen() throws Exception {
		SelectFrameActivity picker = pick(new Intent(), 9);
		// Position 9 holds d11 because there is no d10.
		assertEquals(R.drawable.d11, app.getFrameId());
		assertEquals(EditImageActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
	}

	/** The edit screen's "change frame": the picker only stores the new frame, which shows on return. */
	@Test
	public void changeFrameOnlyStoresAndReturns() throws Exception {
		app.setSelectedImageUri(Uri.fromFile(EditImageActivityTest.writeJpeg(new File(app.getCacheDir(), "photo.jpg"), 40, 30)));
		app.setFrameId(R.drawable.d5);
		ActivityController<EditImageActivity> edit = Robolectric.buildActivity(EditImageActivity.class).setup();
		edit.get().findViewById(R.id.selectFrameBtn).performClick();
		Intent change = shadowOf(edit.get()).getNextStartedActivity();
		assertTrue(change.getBooleanExtra("CHANGE_FRAME", false));

		// Moves the edit screen to the background, as opening the picker does.
		edit.pause().stop();
		// Position 41 is the last frame, d43.
		SelectFrameActivity picker = pick(change, 41);
		assertEquals(R.drawable.d43, app.getFrameId());
		// In change mode nothing is started; the picker only finishes back to the edit screen.
		assertNull(shadowOf(picker).getNextStartedActivity());
		// Resuming runs onResume, which reads the new frame id from the application.
		edit.restart().start().resume();
		ImageView frame = (ImageView) edit.get().findViewById(R.id.frameImage);
		assertEquals(R.drawable.d43, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}
}
