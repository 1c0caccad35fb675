/*
 * Shows the photo chosen earlier, read through the URI stored on the shared application object,
 * with the frame whose drawable id is also stored there laid over it. The frame is set in
 * onResume, so it is drawn on first show and again after the frame picker, opened with
 * CHANGE_FRAME, stores a new id. OK renders the container, photo and frame together, into a JPEG
 * in the app's root folder and opens the preview screen with that file's absolute path. A photo
 * that cannot be read ends the screen with a toast before any listener is set.
 */
package com.renrenix.birthdayphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrenix.birthdayphotoframes.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class EditImageActivity extends Activity {

	/**
	 * Application object shared by all screens; it carries the selected photo URI and frame id
	 * between them.
	 */
	PhotoFrameApplication app;
	FrameLayout layout;
	ImageView image;
	ImageView frameImage;
	ImageButton selectFrameBtn;
	ImageButton okBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_image);
		app = (PhotoFrameApplication) getApplication();

		layout = (FrameLayout) findViewById(R.id.layout);
		image = (ImageView) findViewById(R.id.image);
		frameImage = (ImageView) findViewById(R.id.frameImage);
		selectFrameBtn = (ImageButton) findViewById(R.id.selectFrameBtn);
		okBtn = (ImageButton) findViewById(R.id.okBtn);

		// The camera's file: URI and the gallery's content: URI are both read through the
		// content resolver.
		Bitmap bitmap;
		try {
			// A missing file, a null URI or an unreadable stream throws here and ends in the
			// catch, so every load failure reaches the same null check.
			InputStream in = getContentResolver().openInputStream(app.getSelectedImageUri());
			// decodeStream returns null for data that is not an image, which the check below
			// treats the same as an exception.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception ex) {
			bitmap = null;
		}
		if (bitmap == null) {
			Toast.makeText(this, "Failed to load image!", Toast.LENGTH_LONG).show();
			finish();
			// Returning stops the listeners from being attached to a screen that is already
			// finishing.
			return;
		}
		image.setImageBitmap(bitmap);

		selectFrameBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), SelectFrameActivity.class);
				intent.putExtra("CHANGE_FRAME", true);
				startActivity(intent);
			}
		});
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Draws the photo with the frame on top, as the container shows them.
				Bitmap framed = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
				// The bitmap has the container's current on-screen size, so the saved image has
				// the displayed pixels rather than the photo's own resolution; drawing the
				// container draws its children in order, so the frame lands on top.
				layout.draw(new Canvas(framed));
				// The name carries the current time in milliseconds, making each save a new file
				// in the root folder.
				File file = new File(CommonUtils.createRootDirectory(), "PhotoFrame_"
						+ String.valueOf(System.currentTimeMillis()) + ".jpg");
				try {
					FileOutputStream out = new FileOutputStream(file);
					framed.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				} catch (Exception ex) {
					Toast.makeText(EditImageActivity.this, "Failed to save image!", Toast.LENGTH_LONG).show();
					// On a write failure the user stays on this screen and no preview opens.
					return;
				}
				Intent intent = new Intent(getApplicationContext(), PreviewActivity.class);
				// The preview reads this path from the "IMAGE_DATA" extra.
				intent.putExtra("IMAGE_DATA", file.getAbsolutePath());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		// getFrameId returns the picker's getItemId value, a drawable id widened to long, so the
		// cast gives back the resource id.
		super.onResume();
		// The frame picker stores a drawable id; a frame changed through it shows on return.
		frameImage.setImageResource((int) app.getFrameId());
	}
}
