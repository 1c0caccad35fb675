/*
 * Keeps state that the app's screens share for the life of the process: the chosen image URI,
 * whether it came from the camera, the chosen frame id and whether ads may be shown. On each
 * process start it also increments a launch counter in private preferences and creates the root
 * directory before any activity runs.
 */
package com.renrenix.birthdayphotoframes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.renrenix.birthdayphotoframes.util.CommonUtils;

public class PhotoFrameApplication extends Application {
	private boolean fromCamera;
	private Uri selectedImageUri;
	private boolean showAd;
	private long frameId;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private int totalCount;

	@Override
	public void onCreate() {
			super.onCreate();
			prefs = this.getSharedPreferences("BirthdayFrames", Context.MODE_PRIVATE);
			editor = prefs.edit();
			// The counter defaults to 0 here, so the first launch stores 1. The photo selection
			// screen reads this same key to decide whether to show its dialog.
			totalCount=prefs.getInt("appcounter", 0);
			totalCount=totalCount+1;
			editor.putInt("appcounter", totalCount);
			// commit writes synchronously, so the new count is stored before an activity reads it.
			editor.commit();
			CommonUtils.createRootDirectory();
			
	}
	
	public long getFrameId() {
		return frameId;
	}

	public Uri getSelectedImageUri(){
		return selectedImageUri;
	}

	public boolean isFromCamera(){
		return fromCamera;
	}

	public void setFrameId(long frameId) {
		this.frameId = frameId;
	}
	
	public void setFromCamera(boolean fromCamera){
		this.fromCamera = fromCamera;
	}
	
	public void setSelectedImageUri(Uri imgUri){
		this.selectedImageUri = imgUri;
	}

	public boolean isShowAd() {
		return showAd;
	}

	public void setShowAd(boolean showAd) {
		this.showAd = showAd;
	}
}
