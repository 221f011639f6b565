/*
 * Lists ClassItem entries as rows showing title, teacher name, teacher picture and start date and
 * time, and routes taps through VideoClickListener, which calls back into openPlayer when the
 * class is running. openPlayer checks for either of two video player packages and otherwise opens
 * a market details page for one of them. openVideoUrl fires a VIEW intent for the item's video
 * URL, falling back to its HTML URL if that throws. The hideDetails value, fixed at construction,
 * decides whether the picture, time and status views appear.
 */
package com.mellavex.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mellavex.R;
import com.mellavex.circleimageview.AWCircleImageView;
import com.mellavex.models.ClassItem;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.PersianDate;
import com.mellavex.tools.TextUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	/**
	 * Each element is cast to ClassItem; package-visible because VideoClickListener reads it by
	 * position.
	 */
	ArrayList items;
	Activity activity;
	/**
	 * A value of 0 hides the picture, time-of-day and status views and disables the row; any other
	 * value leaves them shown.
	 */
	int hideDetails;

	public VideoListAdapter(Activity activity, int hideDetails, ArrayList items) {
		super();
		this.activity = activity;
		this.hideDetails=hideDetails;
		this.items = items;
	}

	@Override
	public int getCount() {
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

		View rowView = activity.getLayoutInflater().inflate(
				R.layout.class_list_layout, null);

		TextView endTime = (TextView) rowView.findViewById(R.id.time);
		TextView extraInfo = (TextView) rowView
				.findViewById(R.id.status);
		TextView teacherName = (TextView) rowView.findViewById(R.id.title);
		TextView className = (TextView) rowView.findViewById(R.id.lesson);
		
		className.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"font/BROYABD.TTF"));
		TextView desc = (TextView) rowView.findViewById(R.id.desc);
		AWCircleImageView teacherImage = (AWCircleImageView) rowView
				.findViewById(R.id.userPicImageView);

		if (hideDetails == 0) {
			// Not available
			teacherImage.setVisibility(View.GONE);
			desc.setVisibility(View.GONE);
			extraInfo.setVisibility(View.GONE);

			// A disabled view does not dispatch clicks, so the listener attached below never fires
			// for these rows.
			rowView.setEnabled(false);

		}

		teacherName.setTypeface(AppConfig.getFontTypeface(activity));

		endTime.setTypeface(AppConfig.getFontTypeface(activity));
		teacherName.setTypeface(AppConfig.getFontTypeface(activity));
		desc.setTypeface(AppConfig.getFontTypeface(activity));

		className.setText(TextUtils.reshape(((ClassItem) items.get(position)).title
				+ " "
				+ ((ClassItem) items.get(position)).subtitle));

		teacherName.setText(TextUtils.reshape(
				((ClassItem) items.get(position)).teacherName + " "
						+ ((ClassItem) items.get(position)).teacherFamily));

		try {
			ImageLoader imageLoader = ImageLoader.getInstance();
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.akbar)
					.showImageOnFail(R.drawable.akbar)
					.cacheInMemory(true)
					.cacheOnDisk(true).build();

			// Any ".." in the image URL becomes "." before loading, so "a..jpg" becomes "a.jpg";
			// exceptions and errors from this block are caught so the row is still returned.
			imageLoader.displayImage(
					((ClassItem) items.get(position)).imageUrl.replace("..",
							"."), teacherImage, options);

		} catch (Exception e) {

		} catch (Error e) {

		}

		try { // start date is "month/day/year time AM|PM"
			String startDateTime = ((ClassItem) items.get(position)).startDateTime;

			// For "M/D/Y hh:mm:ss PM" this gives three tokens; dates[2], dates[0] and dates[1] are
			// the year, month and day, passed to PersianDate in that order.
			String[] splited = AppConfig.splitString(startDateTime,
					' ');
			String[] dates = AppConfig.splitString(splited[0], '/');

			PersianDate pdate = new PersianDate(Integer.parseInt(dates[2]),
					Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));

String am;
			// Only the exact token "PM" selects the PM string; anything else, lowercase included,
			// shows AM.
			if (splited[2].equals("PM"))
				am = activity.getString(R.string.PM);
			else
				am = activity.getString(R.string.AM);

				endTime.setText(TextUtils.reshape(pdate.format()));
				desc.setText(
						TextUtils.reshape(splited[1]+" "+am));

		}

		catch (Exception e) {
			// Any parse or index failure, such as a start value with no marker token, blanks the
			// date text and leaves desc as the layout had it.
			endTime.setText(TextUtils.reshape(""));
		}

		rowView.setOnClickListener(new VideoClickListener(this, position));

		return rowView;

	}

	/**
	 * When either player package has a launch intent, openVideoUrl is used; its VIEW intent is not
	 * bound to that package, so Android picks the handling app.
	 */
	final void openPlayer(int position) {
		PackageManager packageManager = activity.getPackageManager();

		try {
			
			if (packageManager
					.getLaunchIntentForPackage("com.mxtech.videoplayer.pro") != null){
				openVideoUrl(position);
			}
			else if (activity.getPackageManager()
					.getLaunchIntentForPackage("com.mxtech.videoplayer.ad") != null){
				openVideoUrl(position);
			}
			else{
				// With neither package installed, the market details page is opened; if nothing
				// handles market: links, the ActivityNotFoundException is caught below and a toast
				// asks for a player install.
				Intent i = new Intent("android.intent.action.VIEW")
				.setData(Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad"));
		activity.startActivity(i);
			}
			
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, TextUtils.reshape(activity, R.string.install_player),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void openVideoUrl(int position) {

		try {
			String videoUrl = ((ClassItem) items.get(position)).videoUrl;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(videoUrl), "video/*");
			activity.startActivity(intent);
		} catch (Exception e) {

			String videoUrl = ((ClassItem) items.get(position)).htmlUrl;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(videoUrl), "text/html");
			activity.startActivity(intent);

		}
	}

}
