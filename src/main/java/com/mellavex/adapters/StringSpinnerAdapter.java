/*
 * Adapts a plain String array to a spinner, using spinner_layout for both the closed view and the
 * drop-down entries, each with reshaped text in AppConfig's typeface. The two views differ only in
 * which color field they apply, and both fields start as black.
 */
package com.mellavex.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellavex.R;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

public class StringSpinnerAdapter extends BaseAdapter{

	String[] items;
	Activity activity;
	 /**
	  * Color of the selected item in the closed spinner; package-visible, so code in this package
	  * can change it before the spinner draws.
	  */
	 int textColor = Color.BLACK;
	 
	 int dropDownTextColor = Color.BLACK;
	
	public StringSpinnerAdapter(Activity activity, String[] items){

		this.items = items;
		this.activity = activity;
		
	}

	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Here item and id carry real values, the string and its position, so selection callbacks
		// get usable data.
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = activity.getLayoutInflater().inflate(
				R.layout.spinner_layout, null);

		TextView spinnerTV = (TextView) rowView.findViewById(R.id.spinnerTV);
		
		spinnerTV.setText(TextUtils.reshape(items[position]));
		spinnerTV.setTypeface(AppConfig.getFontTypeface(activity));
		spinnerTV.setTextColor(textColor);

		return rowView;
		
		
	}
	
	
	/**
	 * Drop-down entries are built separately so they can use dropDownTextColor instead of
	 * textColor.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {

		View rowView = activity.getLayoutInflater().inflate(
				R.layout.spinner_layout, null);

		TextView spinnerTV = (TextView) rowView.findViewById(R.id.spinnerTV);
		 spinnerTV.setTextColor(dropDownTextColor);
		 spinnerTV.setText(TextUtils.reshape(items[position]));
		 
		 spinnerTV.setTypeface(AppConfig.getFontTypeface(activity));

		return rowView;

	}

}
