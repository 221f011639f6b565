/*
 * Shows a short toast with the reshaped errShortDesc text for Act_OtherProduct; as a Runnable it
 * can be handed to runOnUiThread from a background callback.
 */
package com.mellavex.onlineclass;

import android.widget.Toast;

class ShowErrorToastRunnable implements Runnable
{
	final Act_OtherProduct activity;

	ShowErrorToastRunnable(Act_OtherProduct act)
	{
		activity = act;
	}

	@Override
	public void run()
	{
		Toast.makeText(
				activity.context,
				com.mellavex.tools.TextUtils.reshape(activity.context,
						R.string.errShortDesc), Toast.LENGTH_SHORT).show();
	}
}
