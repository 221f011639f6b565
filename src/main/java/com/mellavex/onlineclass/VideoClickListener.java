/*
 * When a list row is clicked, opens the chosen video in a new Act_SelectedVideo screen. The
 * clicked item goes along as an extra, together with the current list, master code, doc type,
 * group and sort order. The current screen is then finished, so the new one replaces it instead of
 * stacking on it.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;

class VideoClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	final int position;

	VideoClickListener(VideoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		AppConfig.incrementClickCount();
		int i = this.position;
		// The position was fixed when the listener was built in getView, so it indexes the list as
		// it was when the row was bound.
		VideoItem item = this.adapter.activity.itemList
				.get(this.position);		 
		Intent intent = new Intent(this.adapter.activity.context,
				Act_SelectedVideo.class);
		intent.putExtra("Value", item);
		intent.putExtra("MasterCode", this.adapter.activity.masterCode);
		intent.putExtra("DocType", this.adapter.activity.docType);
		intent.putExtra("List", this.adapter.activity.itemList);
		intent.putExtra("Group", this.adapter.activity.group);
		intent.putExtra("Sort", this.adapter.activity.sortOrder);
		this.adapter.activity.startActivity(intent);
		this.adapter.activity.finish();
	}
}
