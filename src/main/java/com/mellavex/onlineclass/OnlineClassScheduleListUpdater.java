package com.mellavex.onlineclass;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import com.mellavex.adapters.VideoListAdapter;

/**
 * UI-thread step of OnlineClassScheduleFragment.parseSchedule: builds a VideoListAdapter from the
 * given list with the fragment's displayMode as it is when run() executes, shows the list in place
 * of the empty-state layout and closes the AlertHelper dialog.
 */
class OnlineClassScheduleListUpdater implements Runnable
{
	final OnlineClassScheduleFragment fragment;
	final ArrayList classList;

	OnlineClassScheduleListUpdater(OnlineClassScheduleFragment frag,
			ArrayList list)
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
