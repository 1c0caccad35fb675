/*
 * Shows the saved framed image whose file path arrives in the IMAGE_DATA extra, and offers delete
 * and share. It decodes the file, closes with a toast if decoding fails, and sizes the ImageView
 * to full screen height while keeping the bitmap's aspect ratio. Delete asks for confirmation,
 * removes the file and closes the screen. Share sends the file as a JPEG along with a store link.
 */
package com.renrenix.birthdayphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class PreviewActivity extends Activity {

	PhotoFrameApplication app;
	Bitmap bitmap;
	ImageView image;
	ImageButton deleteBtn;
	ImageButton shareBtn;
	String imageUrl;
	AlertDialog rateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		app = (PhotoFrameApplication) getApplication();

		image = (ImageView) findViewById(R.id.image);
		deleteBtn = (ImageButton) findViewById(R.id.deleteBtn);
		shareBtn  = (ImageButton) findViewById(R.id.shareBtn);

		imageUrl = getIntent().getStringExtra("IMAGE_DATA");
		// The saved toast is shown before decoding, so it also appears when loading then fails.
		Toast.makeText(this, "Successfully Saved...", Toast.LENGTH_LONG).show();
		System.gc();
		int imageWidth = 0;
		int imageHeight = 0;
		DisplayMetrics metrics;
		try {
			// decodeFile returns null for a missing or undecodable file; that case is handled just
			// below, as is a thrown exception.
			bitmap = BitmapFactory.decodeFile(imageUrl);
			metrics = new DisplayMetrics();

			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			imageHeight = metrics.heightPixels;
			if (bitmap == null) {
				Toast.makeText(this, "Failed to load image!", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
		}
		catch (Exception ex) {

			Toast.makeText(this, "Failed to load image!", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// Integer math, multiplying before dividing: with a 1920-pixel-high screen and a 1000x1500
		// bitmap, the width is 1920*1000/1500 = 1280.
		imageWidth = imageHeight * bitmap.getWidth() / bitmap.getHeight();
		image.getLayoutParams().width = imageWidth;
		image.getLayoutParams().height = imageHeight;
		image.setImageBitmap(bitmap);
		deleteBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(PreviewActivity.this);
					builder.setTitle("Confirm delete").setMessage("Are you sure you want to delete this photo?").setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									// The result of the delete is not checked; the screen finishes
									// either way.
									new File(imageUrl).delete();
									finish();
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});
					builder.create().show();
				}
				catch (Exception ex)
				{
				}


			}
		});
		shareBtn.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("image/jpeg");
					// Shares the file as a file URI with the image/jpeg type.
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageUrl)));
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out "+ApplicationProperties.APP_NAME);
					// The text is an HTML link to this package's store page, with the app name as
					// the link text.
					shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<a href='market://details?id="+getApplicationContext().getPackageName()+"'>"+ApplicationProperties.APP_NAME+"</a>"));
					startActivity(shareIntent);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});
	}
}
