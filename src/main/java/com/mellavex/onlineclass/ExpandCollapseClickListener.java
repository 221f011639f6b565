package com.mellavex.onlineclass;

import android.view.View;

/**
 * Picks one of two drawer calls for bottomBar based on what isDrawerOpen returns.
 */
class ExpandCollapseClickListener implements View.OnClickListener
{
	final Act_Main activity;

	ExpandCollapseClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		if (!activity.drawerLayout.isDrawerOpen(activity.bottomBar))
		{
			activity.drawerLayout.openDrawer(activity.bottomBar);
		} else
		{
			activity.drawerLayout.closeDrawer(activity.bottomBar);
		}
	}
}
