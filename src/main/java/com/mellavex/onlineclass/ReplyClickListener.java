package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

import com.mellavex.models.ListItem;

class ReplyClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;
	final int position;

	ReplyClickListener(CommentsAdapter commentsAdapter,int pos) {
		adapter=commentsAdapter;
		position=pos;
	}

	@Override
	public void onClick(View v) {
		// The parent id travels through a static field, the video id in the VideoID extra.
		Dlg_NewVideoComment.counter = ((ListItem) adapter.items
				.get(position)).itemId;
		Intent in = new Intent(adapter.activity,
				Dlg_NewVideoComment.class);
		in.putExtra("VideoID", adapter.owner.videoId);
		adapter.activity.startActivity(in);
		
	}
}
