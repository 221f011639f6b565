package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

/**
 * Opens Act_AboutUs from the main activity, then closes the drawer (bottomBar).
 */
class AboutUsClickListener implements View.OnClickListener
{
	final Act_Main activity;

	AboutUsClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v1)
	{
		Intent intent = new Intent(activity.context,
				Act_AboutUs.class);
		activity.startActivity(intent);
		activity.drawerLayout.closeDrawer(activity.bottomBar);
	}
}
