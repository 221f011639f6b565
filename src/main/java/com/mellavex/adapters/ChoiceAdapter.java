/*
 * Builds an expandable list from parallel arrays holding a title, a detail text, an icon resource
 * and a visibility flag per position. getView shows the detail only when that position's flag is 1
 * and attaches a ToggleClickListener that flips the same visibilityFlags entry and animates the
 * detail view. Because the state lives in the array, a rebuilt row shows the last toggled state.
 */
package com.mellavex.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mellavex.R;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

public class ChoiceAdapter extends BaseAdapter {

	/**
	 * The four arrays are indexed by the same position and must each be at least subtitles.length
	 * long, since getCount uses that length.
	 */
	String[] titles;
	String[] subtitles;
	int[] icons;
	int[] visibilityFlags;

	Activity activity;

	Typeface typeface;

	public ChoiceAdapter(String titles[], String[] subtitles, int[] icons,
			int[] visibilities, Activity activity) {
		this.titles = titles;// actual text
		this.subtitles = subtitles;
		this.icons = icons;
		this.visibilityFlags = visibilities;

		this.activity = activity;
		// Font used only for the detail text; titles use AppConfig's typeface.
		typeface = Typeface.createFromAsset(activity.getAssets(),
				"font/BROYABD.TTF");

	}

	@Override
	public int getCount() {
		return subtitles.length;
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
				R.layout.question_list_layout, null);

		TextView text = (TextView) rowView.findViewById(R.id.question);
		
		
		final TextView detail = (TextView) rowView.findViewById(R.id.answer);
		
		ImageButton icon = (ImageButton) rowView.findViewById(R.id.contact);
		
		
		text.setTypeface(AppConfig.getFontTypeface(activity));
		detail.setTypeface(typeface);

		text.setText(TextUtils.reshape(titles[position]));
		detail.setText(TextUtils.reshape(subtitles[position]));
		
		
		// Flag 1 means expanded; any other value, including the 0 the toggle writes, collapses the
		// detail.
		if (visibilityFlags[position] == 1)
			detail.setVisibility(View.VISIBLE);
		else
			detail.setVisibility(View.GONE);

		icon.setImageResource(icons[position]);

		// The listener receives this row's own detail view so it can animate and hide it directly
		// without a list refresh.
		rowView.setOnClickListener(new ToggleClickListener(this, position,
				detail));
		
		
		Drawable background_ = activity.getResources().getDrawable(R.drawable.rec_button);
		
		rowView.setBackgroundDrawable(background_);

		return rowView;
		
		
		
		
	}

}
