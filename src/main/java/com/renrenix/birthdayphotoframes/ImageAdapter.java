/*
 * Supplies the frame picker's grid with one stretched thumbnail per drawable in a fixed list of 42
 * frames. A grid position maps to an array slot, and both getItem and getItemId return that slot's
 * drawable id.
 */
package com.renrenix.birthdayphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The frames of the picker. getItemId gives the frame's drawable id, which the picker stores on
 * the application object.
 */
public class ImageAdapter extends BaseAdapter {
	/**
	 * The order fixes the positions: there is no d10, so position 9 is d11 and the last position,
	 * 41, is d43.
	 */
	private static final int[] FRAMES = { R.drawable.d1, R.drawable.d2, R.drawable.d3,
			R.drawable.d4, R.drawable.d5, R.drawable.d6, R.drawable.d7, R.drawable.d8,
			R.drawable.d9, R.drawable.d11, R.drawable.d12, R.drawable.d13, R.drawable.d14,
			R.drawable.d15, R.drawable.d16, R.drawable.d17, R.drawable.d18, R.drawable.d19,
			R.drawable.d20, R.drawable.d21, R.drawable.d22, R.drawable.d23, R.drawable.d24,
			R.drawable.d25, R.drawable.d26, R.drawable.d27, R.drawable.d28, R.drawable.d29,
			R.drawable.d30, R.drawable.d31, R.drawable.d32, R.drawable.d33, R.drawable.d34,
			R.drawable.d35, R.drawable.d36, R.drawable.d37, R.drawable.d38, R.drawable.d39,
			R.drawable.d40, R.drawable.d41, R.drawable.d42, R.drawable.d43 };
	/**
	 * Used only to create new thumbnail views.
	 */
	private Context context;

	public ImageAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return FRAMES.length;
	}

	public Object getItem(int position) {
		return FRAMES[position];
	}

	/**
	 * The drawable id doubles as the item id, so the picker's click listener receives the frame
	 * resource directly.
	 */
	public long getItemId(int position) {
		return FRAMES[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is; the cast relies on every view in this grid having been
		// made below.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// Fixed at 120 by 160 pixels, and FIT_XY stretches each frame to exactly that box.
			imageView.setLayoutParams(new GridView.LayoutParams(120, 160));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		// Set on every call because a recycled view still shows the image of the position it last
		// held.
		imageView.setImageResource(FRAMES[position]);
		return imageView;
	}
}
