/*
 * Shares the app through the system chooser with a plain-text SEND intent that carries the
 * reshaped app name as subject and the reshaped share text as body.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareClickListener implements View.OnClickListener
{
	final Act_Main activity;

	ShareClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			Intent myIntent = new Intent("android.intent.action.SEND");
			myIntent.setType("text/plain");
			myIntent.putExtra("android.intent.extra.SUBJECT",
					com.mellavex.tools.TextUtils.reshape(activity.context, R.string.appName));
			myIntent
					.putExtra("android.intent.extra.TEXT",
							com.mellavex.tools.TextUtils.reshape(activity.context, R.string.shareText));
			// The chooser title uses the appName string without reshaping. Any exception from
			// building or starting the intent shows the errShare toast with duration 0, which is
			// Toast.LENGTH_SHORT.
			activity.startActivity(Intent.createChooser(myIntent, activity
					.getResources().getString(R.string.appName)));
		} catch (Exception ex)
		{
			Toast.makeText(activity.context,
					com.mellavex.tools.TextUtils.reshape(activity.context, R.string.errShare), 0)
					.show();
		}
	}
}
