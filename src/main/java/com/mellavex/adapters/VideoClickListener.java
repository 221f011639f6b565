/*
 * Decides whether a tapped class row may open its video. It formats the current time as M/d/yyyy
 * hh:mm:ss a and compares its date text with the item's startDateTime date text. If they match, it
 * compares the times of day and asks the adapter to open the player only inside the
 * start-inclusive, end-exclusive window; otherwise it shows the no-class toast.
 */
package com.mellavex.adapters;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.mellavex.R;
import com.mellavex.models.ClassItem;
import com.mellavex.tools.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class VideoClickListener implements OnClickListener {
	final VideoListAdapter adapter;
	final int position;

	VideoClickListener(VideoListAdapter itemclicklistener, int position) {
		this.adapter = itemclicklistener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

	
		DateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.ENGLISH);
		sdf.setLenient(false);// this to prevent auto correct invalid inputs

		String mydate = sdf.format(new Date());

		// Dates are compared as plain text, so the item's date must use the same unpadded
		// month/day/year form; a zero-padded month would never match.
		if (((ClassItem) adapter.items.get(position)).startDateTime.split(" ")[0].equals(mydate.split(" ")[0])) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
			
			try {
				// Times are rebuilt from the second and third space-separated tokens, such as
				// 09:00:00 AM, and parsed without a date, so all three land on the same day and
				// only time of day is compared.
				Date start = sdf1.parse(((ClassItem) adapter.items.get(position)).startDateTime.split(" ")[1] + " "+((ClassItem) adapter.items.get(position)).startDateTime.split(" ")[2]);
				Date end = sdf1.parse(((ClassItem) adapter.items.get(position)).endDateTime.split(" ")[1] + " "+((ClassItem) adapter.items.get(position)).endDateTime.split(" ")[2]);
				Date current = sdf1.parse(mydate.split(" ")[1] + " "+mydate.split(" ")[2]);

				// Example: with start 09:00:00 AM and end 10:30:00 AM, a current 09:00:00 AM opens
				// the player, while 10:30:00 AM is rejected because the end is exclusive.
				if ((current.after(start) ||  start.equals(current))  && current.before(end)) {

					adapter.openPlayer(position);

				} else {
					Toast.makeText(adapter.activity,
							TextUtils.reshape(adapter.activity, R.string.no_class_today),
							Toast.LENGTH_SHORT).show();
				}

			} catch (ParseException e) {
				


			}
		}
		else {
			Toast.makeText(adapter.activity, TextUtils.reshape(adapter.activity, R.string.no_class_today),
					Toast.LENGTH_SHORT).show();
		}

	}

}
