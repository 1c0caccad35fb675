/*
 * Holds the app's name, share message and publisher name as constants, and builds the list of the
 * publisher's other apps into jArrayApps, where other screens read it by index.
 */
package com.renrenix.birthdayphotoframes;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationProperties {
	public static final String APP_NAME = "Birthday Photo Frames";
	public static final String APP_SHARE_MESSAGE = "Put your birthday photos in beautiful frames with "
			+ APP_NAME + ". Get it here: ";
	public static final String DEVELOPER_NAME = "Renrenix";
	/**
	 * Empty until setAdDetail replaces it; afterwards it holds one entry per APP_NAMES element, in
	 * that order, which is why index 2 is "Waterfall Photo Frames".
	 */
	public static JSONArray jArrayApps = new JSONArray();

	private static final String[] APP_NAMES = { "Hoarding Photo Frames", "Love Photo Album",
			"Romantic Photo Frames", "Waterfall Photo Frames", "Wedding Photo Album",
			"Wedding Photo Frames" };

	/**
	 * Fills jArrayApps with the maker's other apps, each opening a store search for the publisher
	 * and the app's name.
	 */
	public static void setAdDetail() {
		// The list is built in a local array and assigned only at the end, so a reader of
		// jArrayApps sees the old list or the new one, never one being filled; after a
		// JSONException the entries added so far are still assigned.
		JSONArray apps = new JSONArray();
		try {
			for (String appname : APP_NAMES) {
				JSONObject app = new JSONObject();
				app.put("appname", appname);
				// Uri.encode percent-escapes the colon and the spaces, so "pub:Renrenix Love Photo
				// Album" travels as a single q value.
				app.put("appurl", "market://search?q=" + Uri.encode("pub:" + DEVELOPER_NAME + " " + appname));
				apps.put(app);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jArrayApps = apps;
	}
}
