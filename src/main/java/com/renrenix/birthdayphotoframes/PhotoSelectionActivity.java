/*
 * Entry screen where the user takes a camera photo or picks an image. The result is stored on the
 * shared application object, and then SelectFrameActivity opens. On creation it loads a banner and
 * sets up an interstitial. If a network is present, it fetches a JSON list of promoted apps in the
 * background; the response decides whether ads are allowed and fills a row of app icons. The
 * launch counter is sent with that request, and when it is even a share, rate and more-apps dialog
 * is shown. The activity's own showAd flag is set true on restart and resume and false on pause,
 * stop, destroy and back exit, and it gates showing the interstitial.
 */
package com.renrenix.birthdayphotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoSelectionActivity extends Activity implements
		OnClickListener {

	/**
	 * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
	 */
	private static final int IMG_FROM_CAMERA = 1;
	private static final int IMG_FROM_GALLERY = 2;
	PhotoFrameApplication app;
	/**
	 * Target file URI for a camera capture, or the picked URI. It is saved and restored with the
	 * instance state because the activity can be recreated while the camera app is in front.
	 */
	private Uri imgImageCaptureUri;
	private PublisherInterstitialAd interstitialAd;
	Dialog moreAppDialog;
	/**
	 * Raw response body, written by the background task and parsed on the main thread in
	 * onPostExecute.
	 */
	String responce;
	WebAPIRequest web = new WebAPIRequest();
	int appcounter = 0;
	TextView[] tvAdTitle= new TextView[6];
	ImageView[] ivAdIcons= new ImageView[6];
	/**
	 * True for three seconds after the first back press; a second press inside that window exits.
	 */
	private Boolean exit = false;
	private Boolean showAd = true;

	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		// Only successful results proceed; cancelled results and unknown request codes do nothing.
		if (resultCode == RESULT_OK) {
			Intent frameIntent = new Intent(getApplicationContext(),
					SelectFrameActivity.class);
			switch (requestCode) {
			case IMG_FROM_CAMERA:
				// The camera path uses the URI chosen before launch, since the capture was written
				// to that file via EXTRA_OUTPUT rather than returned in the intent.
				app.setSelectedImageUri(imgImageCaptureUri);
				app.setFromCamera(true);
				startActivity(frameIntent);
				break;
			case IMG_FROM_GALLERY:
				// A gallery pick returns its content URI as the intent's data.
				imgImageCaptureUri = imageReturnedIntent.getData();
				app.setSelectedImageUri(imgImageCaptureUri);
				app.setFromCamera(false);
				startActivity(frameIntent);
				break;
			}
		}

	}

	/**
	 * Click event handler. Implemented click event for buttons.
	 * 
	 * @param v
	 *            Clicked view.
	 * 
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.takePhoto:
			Intent itakePhoto = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// Makes sure the temp directory on external storage exists before the camera is told
			// to write into it.
			File mediafile = new File(Environment.getExternalStorageDirectory()
					+ "/Birthday_Photo_Frames/temp");
			if (!mediafile.exists()) {
				mediafile.mkdirs();
			}
			// The current time in milliseconds gives each capture its own file name,
			// PhotoFrame_<millis>.jpg.
			File file = new File(mediafile, "PhotoFrame_"
					+ String.valueOf(System.currentTimeMillis()) + ".jpg");
			imgImageCaptureUri = Uri.fromFile(file);
			itakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imgImageCaptureUri);

			try {
				itakePhoto.putExtra("return-data", true);
				startActivityForResult(itakePhoto, IMG_FROM_CAMERA);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;

		case R.id.selectPhoto:
			// Offers every app that can return any image type, through a chooser.
			Intent igallery = new Intent(Intent.ACTION_GET_CONTENT);
			igallery.setType("image/*");

			startActivityForResult(
					Intent.createChooser(igallery, "Complete action using"),
					IMG_FROM_GALLERY);
			break;
		default:
			break;
		}
	}

	public void gotoMarket(int adid) {
		try {
			// Looks up the entry at index adid in ApplicationProperties.jArrayApps and opens its
			// appurl. An index out of range, a missing key or no app to open it are all swallowed.
			String appurl=(ApplicationProperties.jArrayApps.getJSONObject(adid).getString("appurl"));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(appurl));
			startActivity(intent);
		} catch (Exception e) {

		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoselection);
		app = (PhotoFrameApplication) getApplication();
		findViewById(R.id.takePhoto).setOnClickListener(this);
		findViewById(R.id.selectPhoto).setOnClickListener(this);

		// Load Banner of AdMob
		AdView adview = (AdView) findViewById(R.id.adView_frame);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		
		ApplicationProperties.setAdDetail();
		
		// Load Interestial of AdMob
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.setAdListener(new InterstitialAdListener());
		SharedPreferences prefs = getSharedPreferences("BirthdayFrames",
				Context.MODE_PRIVATE);
		// Defaults to 1, which is odd, so no dialog appears. Because the application has already
		// incremented the counter, the first launch reads 1 (no dialog), the second reads 2
		// (dialog), the third reads 3 (none), and so on.
		appcounter = prefs.getInt("appcounter", 1);
		// The promo request only starts when an active network exists.
		if (isNetworkAvailable(getApplicationContext())) {
			new PrefetchData().execute();
		}
		if(appcounter%2==0)
			{
			moreAppDialog = new Dialog(PhotoSelectionActivity.this);
	        moreAppDialog.setContentView(R.layout.moreapp);
	        moreAppDialog.setTitle("You May Like To...");
	        
	        Button btnshareapp = (Button) moreAppDialog.findViewById(R.id.btnshareapp);
	        Button btnmoreapp = (Button) moreAppDialog.findViewById(R.id.btnmoreapp);
	        Button btnrateapp = (Button) moreAppDialog.findViewById(R.id.btnrateapp);
	        Button btnnewapp = (Button) moreAppDialog.findViewById(R.id.btn_new_app);
	        
	        btnshareapp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
	                    Intent i = new Intent(Intent.ACTION_SEND);  
	                    i.setType("text/plain");
	                    i.putExtra(Intent.EXTRA_SUBJECT, ApplicationProperties.APP_NAME);
	                    String sAux =ApplicationProperties.APP_SHARE_MESSAGE;
	                    
		                // Appends the store listing link for this app's own package name to the
		                // share message.
		                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
		                i.putExtra(Intent.EXTRA_TEXT, sAux);
		                startActivity(Intent.createChooser(i, "choose one"));
					}catch(Exception ex) {
						
					}
				}
			});
			btnmoreapp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
		                Intent intent = new Intent(Intent.ACTION_VIEW);
	    				// Opens a store search for apps by the publisher named in
	    				// ApplicationProperties.DEVELOPER_NAME.
	    				intent.setData(Uri.parse("market://search?q=pub:" +ApplicationProperties.DEVELOPER_NAME));
	    				startActivity(intent);
					}catch(Exception ex) {
						
					}
				}
			});
			btnrateapp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
	    				intent.setData(Uri.parse("market://details?id="+getApplicationContext().getPackageName()));
	    				startActivity(intent);
					}catch(Exception ex) {
						
					}
				}
			});
			btnnewapp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
	    				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.renrenix.photoalbum.birthday"));
	    				startActivity(intent);
					} catch (Exception ex) {
						// If starting the first view intent throws, a second link is tried
						// instead.
						Intent intent = new Intent(Intent.ACTION_VIEW);
	    				intent.setData(Uri.parse("https://goo.gl/hsP09u"));
	    				startActivity(intent);
					}
				}
			});
	        moreAppDialog.show();
		}

	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the camera target so that a result delivered after recreation still points at
		// the captured file.
		if (savedInstanceState.containsKey("cameraImageUri")) {
			imgImageCaptureUri = Uri.parse(savedInstanceState
					.getString("cameraImageUri"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (imgImageCaptureUri != null) {
			outState.putString("cameraImageUri",
					imgImageCaptureUri.toString());
		}
	}

	/**
	 * Any non-null active network info counts as available; its connection state is not checked.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return true;
		} else {
			return false;
		}
	}

	private class PrefetchData extends AsyncTask<Void, Void, Void> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Void... arg0) {
			// The base URL comes from the photoframes.api system property, with a default, and the
			// launch counter is appended as a query parameter. performGet runs here, off the main
			// thread.
			String actual_url = System.getProperty("photoframes.api", "https://photoframes-api.example") + "/apps/BirthdayFrames_getAppDetails.php?appcounter="+appcounter;
    		responce = web.performGet(actual_url);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Parsing happens on the main thread because it adds views. A missing key or
			// unparsable response is caught and printed, so neither the interstitial nor the icons
			// appear.
			try {
				JSONObject jObject = new JSONObject(responce);
				JSONArray jArray = jObject.getJSONArray("data");
				String canShowAd= jObject.getString("canShowAd").trim();
				// canShowAd is trimmed and compared case-insensitively, so "y" or " Y " also
				// enable ads. Anything else records false on the application object for the other
				// screens.
				if (canShowAd.equalsIgnoreCase("Y"))
				{
					app.setShowAd(true);
					loadInterstitial();
				}
				else
				{
					app.setShowAd(false);	
				}	 	
				// Adds one icon item per entry of the data array, in array order.
				for (int i = 0; i < jArray.length(); i++) {
					addViews(i,jArray.getJSONObject(i));
				}		
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Builds one promo item: a vertical layout with a 48x48 icon above the app name, appended to
	 * _linearLayout. A missing appname leaves the text blank but still adds the item.
	 */
	public void addViews(int i,final JSONObject jo) {
		final LinearLayout parentLayout = (LinearLayout) findViewById(R.id._linearLayout);
		final LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		mainParams.setMargins(5, 1, 1, 1);
		final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textParams.gravity = Gravity.CENTER;
		textParams.setMargins(5, 1, 1, 1);
		final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(48,48);
		iconParams.gravity = Gravity.CENTER;
		mainParams.setMargins(5, 1, 1, 1);
		LinearLayout itemLayout = new LinearLayout(PhotoSelectionActivity.this);
		itemLayout.setLayoutParams(mainParams);
		TextView topicText = new TextView(this);
		try {
					itemLayout.setOrientation(LinearLayout.VERTICAL);
					// Text ids use the index and icon ids use 100 plus the index, so entry 2 gets
					// ids 2 and 102.
					topicText.setId(i);
					topicText.setTextSize(14.2f);
					topicText.setText(jo.getString("appname"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		topicText.setTextColor(Color.BLACK);
		topicText.setLayoutParams(textParams);
		ImageView imageview =new ImageView(this);
		imageview.setId(100+i);
		imageview.setLayoutParams(iconParams);
		try {
			// Picasso fetches the icon at 96x96 and shows the launcher icon both while loading and
			// on error.
			Picasso.with(getApplicationContext())
	    	.load(Uri.parse(jo.getString("appicon").trim())).resize(96, 96).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imageview, new Callback() {
	            @Override public void onSuccess() { }
	            @Override public void onError() { }
	        });
		} catch (JSONException e) {e.printStackTrace();}
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Tapping the icon opens that entry's appurl through the string overload of
					// gotoMarket.
					gotoMarket(jo.getString("appurl"));
				} catch (JSONException e) {e.printStackTrace();}

			}
		});
		itemLayout.addView(imageview);
		itemLayout.addView(topicText);
		parentLayout.addView(itemLayout);
	}

	/**
	 * Opens appurl with a view intent; a bad URL or no handling app is silently ignored.
	 */
	public void gotoMarket(String appurl) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(appurl));
			startActivity(intent);
		} catch (Exception ex) {

		}
	}
	
	private class InterstitialAdListener extends AdListener {

		@Override
		public void onAdLoaded() {
			// Showing from onAdLoaded covers the usual case, where the ad was not ready when
			// loadInterstitial checked.
			showInterstitial();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdOpened() {
		}

		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdLeftApplication() {
		}
	}

	/**
	 * Starts the request and then tries to show at once. That only works if an ad is already
	 * loaded; otherwise the listener shows it when loading finishes.
	 */
	public void loadInterstitial() {
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		showInterstitial();
	}

	public void showInterstitial() {
		// Requires both a loaded ad and the activity's showAd flag, so a load that finishes after
		// pause or stop is not shown.
		if (interstitialAd.isLoaded()&& showAd) {
			interstitialAd.show();
		}
	}
	
	@Override
	public void onBackPressed(){
		// The first press shows a toast and arms exit; the handler clears it after 3 * 1000 ms. A
		// second press inside that window clears showAd and finishes.
		if(exit){
			showAd = false;
			finish(); // finish activity
		}else{
			Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
			exit = true;
	        new Handler().postDelayed(new Runnable() {

	            @Override
	            public void run() {
	            	exit = false;
	            }
	        }, 3 * 1000);
		}
	}
	
	@Override
	public void onRestart(){
		super.onRestart();
		// onRestart and onResume re-enable the interstitial once the screen is visible again.
		showAd = true;
	}
	
	@Override
	public void onResume(){
		super.onResume(); 
		showAd = true;
	}
	
	@Override
	public void onPause(){
		super.onPause(); 
		// Pause, stop and destroy all clear showAd, so a late onAdLoaded cannot show the ad over
		// another screen.
		showAd = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		showAd = false;
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy(); 
		showAd = false;
		// The dialog exists only on even counts, so null is checked before dismissing it.
		// Dismissing keeps its window from staying attached to a destroyed activity.
		if (moreAppDialog != null) {
			moreAppDialog.dismiss();
		}
	}
}
