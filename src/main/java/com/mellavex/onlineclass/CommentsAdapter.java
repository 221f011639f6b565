/*
 * Adapts the ListItem comments of Dlg_VideoComments into rows: title holds the author name,
 * subtitle the text, tag a timestamp string and itemId the comment id. Top-level comments get a
 * full row with their replies nested inside it, and reply items get a collapsed or placeholder
 * row. Showing the last row pages in more comments through the owner's currentPage and fontHelper.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellavex.models.ListItem;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.PersianDate;
import com.mellavex.tools.TextUtils;

import java.util.ArrayList;

public class CommentsAdapter extends BaseAdapter {
	final Dlg_VideoComments owner;

	/**
	 * The caller's list itself is kept, so items later added to it are seen by getCount and
	 * getView.
	 */
	ArrayList items;
	Activity activity;

	public CommentsAdapter(Dlg_VideoComments dlg_VideoComments,
			Activity activity, ArrayList items) {
		super();
		owner=dlg_VideoComments;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// reaching the last row loads the next page of 20 comments
		if (position == items.size() - 1
				&& position < Dlg_VideoComments.commentCount&& 
				position!=0&&Dlg_VideoComments.commentCount>(owner.currentPage*20)) {
			// Paging stops once currentPage*20 reaches commentCount: with 45 comments and 20 items
			// on page 1, row 19 moves to page 2; at 40 items it moves to page 3; at 45 items the
			// test 45 > 60 fails. Row 0 never triggers a fetch.
			owner.currentPage++;
			owner.fontHelper.fetchComments( 
					Dlg_VideoComments.sortCode, 20,
					owner.currentPage);
		}
		
		View v = activity.getLayoutInflater().inflate(
				R.layout.commentitem_layout, null);

		View v2 = activity.getLayoutInflater()
				.inflate(R.layout.messagerow, null);
		
		TextView txtMessage = (TextView) v.findViewById(R.id.txtItemComment);
		TextView txtName = (TextView) v.findViewById(R.id.txtItemName);
		TextView txtDate = (TextView) v.findViewById(R.id.txtItemDate);
		Button btnReply = (Button) v.findViewById(R.id.btnItemreply);
		LinearLayout pnlReply = (LinearLayout) v.findViewById(R.id.panelReply);

		
		txtMessage.setTypeface(AppConfig.getFontTypeface(activity));
		txtName.setTypeface(AppConfig.getFontTypeface(activity));
		txtDate.setTypeface(AppConfig.getFontTypeface(activity));

		// an empty imageUrl marks a top-level comment; otherwise it holds the parent comment id
		if (((ListItem) items.get(position)).imageUrl.equals("")) {

			txtMessage.setText(TextUtils.reshape(((ListItem) items.get(position)).subtitle));
			txtName.setText(TextUtils.reshape(((ListItem) items.get(position)).title));
			try {
				
				// The tag is split at 'T' into date and time, the date at '-' into year, month and
				// day for a PersianDate, and the time at '.' so any fraction is dropped. Any parse
				// error is printed and leaves txtDate as the layout set it.
				String[] timestrings = AppConfig
				 		.splitString((String) ((ListItem) items.get(
				 				position)).tag, 'T');
				String[] datestrings = AppConfig
				 		.splitString(timestrings[0], '-');
				String time=timestrings[1];
				String[] realtime = AppConfig
				 		.splitString(time, '.');
				String date="";
				int year = Integer.parseInt(datestrings[0]);
				int month = Integer.parseInt(datestrings[1]);
				int day = Integer.parseInt(datestrings[2]);

				
				PersianDate persianDate = new PersianDate(year, month, day);
				date = persianDate.toDateString();
				date+=" "+realtime[0]+" ";
				txtDate.setText(TextUtils.reshape(date));
				
			} catch (Exception e) {
				e.printStackTrace();
			}

			
			btnReply.setOnClickListener(new ReplyClickListener(
					this, position));

			// Each top-level row scans the whole list, inflating a reply view on every pass but
			// adding it only when the item's imageUrl equals this id as a string, so drawing every
			// row costs time quadratic in the list size.
			int id = ((ListItem) items.get(position)).itemId;

			// add every reply to this comment under it
			for (int i = 0; i < items.size(); i++) {

				View v3 = activity.getLayoutInflater().inflate(
						R.layout.commentreply, null);
				TextView name = (TextView) v3
						.findViewById(R.id.txtReplyFName);
				TextView txtRReply = (TextView) v3
						.findViewById(R.id.txtRReply);
				name.setTypeface(AppConfig.getFontTypeface(activity));
				txtRReply.setTypeface(AppConfig.getFontTypeface(activity));

				txtRReply.setText(TextUtils.reshape(owner.getString(R.string.reply)));
				if (((ListItem) items.get(i)).imageUrl.equals(String
						.valueOf(id))) {
					name.setText(TextUtils.reshape(((ListItem) items
							.get(i)).title));
					pnlReply.addView(v3);

				}
			}
			
			return v;

		} else if (convertView != null) {
			// replies are shown inside their parent row, so their own row is collapsed
			convertView.setVisibility(View.GONE);
			convertView.getLayoutParams().height = 1;
		} else {
			convertView = v2;
		}
		return convertView;

	}
}
