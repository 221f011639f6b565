/*
 * Supplies list rows for an ArrayList of Product objects, inflating a new row for each position
 * and filling it with the product's reshaped name and description plus its picture loaded through
 * Universal Image Loader. Each row gets a CardClickListener built from this adapter and the row's
 * position.
 */
package com.mellavex.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellavex.R;
import com.mellavex.models.Product;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter {

	/**
	 * Raw list read by position; each element is cast to Product in getView, so any other element
	 * type throws ClassCastException there.
	 */
	ArrayList items;
	Activity activity;
	Typeface typeface;

	public CardAdapter(Activity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		// Font loaded once per adapter from the assets folder and applied only to the description
		// text; the other text views use AppConfig's shared typeface.
		typeface = Typeface.createFromAsset(activity.getAssets(),
				"font/BROYABD.TTF");
	}

	@Override
	public int getCount() {
		// Row count follows the live list size, so list changes appear once the adapter's
		// observers are notified.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on each call and convertView is not reused; passing a null parent
		// means the layout root's own layout parameters are not applied.
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.class_list_layout, null);
		TextView price = (TextView) rowView.findViewById(R.id.time);
		TextView lesson = (TextView) rowView.findViewById(R.id.title);
		TextView desc = (TextView) rowView.findViewById(R.id.lesson);
		TextView status = (TextView) rowView.findViewById(R.id.desc);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.userPicImageView);
		LinearLayout descLayout = (LinearLayout) rowView
				.findViewById(R.id.descLayout);
		// The description block stays hidden in every card row.
		descLayout.setVisibility(View.GONE);
		lesson.setTypeface(AppConfig.getFontTypeface(activity));

		price.setTypeface(AppConfig.getFontTypeface(activity));
		desc.setTypeface(typeface);
		lesson.setTypeface(AppConfig.getFontTypeface(activity));
		status.setTypeface(AppConfig.getFontTypeface(activity));

		desc.setText(TextUtils.reshape(((Product) items.get(position)).description));

		lesson.setText(TextUtils.reshape(((Product) items.get(position)).name));

		// A picture is requested only when picUrl is non-empty, so picUrl must not be null; with
		// an empty URL the image view keeps whatever the layout gives it.
		if (!((Product) items.get(position)).picUrl.equals("")) {

			ImageLoader imageLoader = ImageLoader.getInstance();
			// The same placeholder drawable shows while loading and on failure, and results are
			// cached in memory and on disk so a repeated URL can be served from cache.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.akbar)
					.showImageOnFail(R.drawable.akbar)
					.cacheInMemory(true)
					.cacheOnDisk(true).build();
			imageLoader.displayImage(((Product) items.get(position)).picUrl, imageView,
					options);
		}

		// The position is captured when the row is built, so the listener refers to whatever item
		// sits at that index when tapped.
		rowView.setOnClickListener(new CardClickListener(this, position));

		return rowView;

	}

}
