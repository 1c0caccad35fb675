/*
 * Shows a grid of frames from ImageAdapter and loads a banner ad. On a tap it stores the item's
 * adapter id in the shared PhotoFrameApplication and shows a loading dialog. A worker thread then
 * opens EditImageActivity, unless the launching intent set CHANGE_FRAME, and finishes this screen
 * either way.
 */
package com.renrenix.birthdayphotoframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectFrameActivity extends Activity {
	PhotoFrameApplication app;
	ProgressDialog progress;
	/**
	 * True when the launching intent asked only to swap the frame, so no new editing screen is
	 * started.
	 */
	boolean changeframe =false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames);

		app=(PhotoFrameApplication)getApplication();
		changeframe  =getIntent().getBooleanExtra("CHANGE_FRAME", false);

		GridView gridView = (GridView) findViewById(R.id.gridview);

		gridView.setAdapter(new ImageAdapter(this));
		
		AdView adView = (AdView) this.findViewById(R.id.adView_frame);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// A second tap while the first pick's dialog still shows is ignored.
				if (progress != null && progress.isShowing()) {
					return;
				}
				progress =ProgressDialog.show(SelectFrameActivity.this, "", "Loading...", true);

				// The id is saved before the thread starts, so it is already set when this screen
				// finishes.
				app.setFrameId(id);
				new Thread (new Runnable(){
					public void run()
					{
					 progress.dismiss();
					
					   if(!changeframe)
					   {
					Intent intent=new Intent(getApplicationContext(), EditImageActivity.class);
					startActivity(intent);
					   }
					// Runs in both modes, so this screen never stays on the back stack after a
					// pick.
					finish();
					}
				}).start();
			}
		});
	}


}
