package com.mellavex.onlineclass;

import android.view.View;

/**
 * Picks one of two drawer calls for bottomBar based on what j returns.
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
		if (!activity.drawerLayout.j(activity.bottomBar))
		{
			activity.drawerLayout.h(activity.bottomBar);
		} else
		{
			activity.drawerLayout.i(activity.bottomBar);
		}
	}
}
