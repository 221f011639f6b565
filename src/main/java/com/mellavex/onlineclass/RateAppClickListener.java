/*
 * Opens the app's details page in a store app through an EDIT intent with a store-specific URI. If
 * startActivity throws, for example when no installed app handles that URI, a short error toast
 * appears.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener
{
	final Act_Main activity;

	RateAppClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View view1)
	{
		try
		{
			Intent myIntent = new Intent(
					"android.intent.action.EDIT",
					Uri.parse("bazaar://details?id=com.mellavex.onlineclass"));
			activity.startActivity(myIntent);
		} catch (Exception ex)
		{
			Toast.makeText(activity.context,
					com.mellavex.tools.TextUtils.reshape(activity.context, R.string.err), 0)
					.show();
		}
	}
}
