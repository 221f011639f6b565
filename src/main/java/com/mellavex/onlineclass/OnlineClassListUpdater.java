package com.mellavex.onlineclass;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import com.mellavex.adapters.VideoListAdapter;

/**
 * UI-thread step of OnlineClassFragment.parseSchedule: shows the parsed list with the fragment's
 * displayMode, hides the empty-state layout and closes the AlertHelper dialog.
 */
class OnlineClassListUpdater implements Runnable
{
	final OnlineClassFragment fragment;
	final ArrayList classList;

	OnlineClassListUpdater(OnlineClassFragment frag, ArrayList list)
	{
		fragment = frag;
		classList = list;
	}

	@Override
	public void run()
	{
		VideoListAdapter adapter = new VideoListAdapter(
				(Activity) fragment.context, fragment.displayMode, classList);
		fragment.classListView.setAdapter(adapter);
		fragment.emptyStateLayout.setVisibility(View.GONE);
		fragment.classListView.setVisibility(View.VISIBLE);
		com.mellavex.tools.AlertHelper.dismissDialog(fragment.context);
	}
}
