package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

/**
 * Opens Act_AboutUs from the main activity, then makes the drawer's i call on bottomBar.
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
		activity.drawerLayout.i(activity.bottomBar);
	}
}
