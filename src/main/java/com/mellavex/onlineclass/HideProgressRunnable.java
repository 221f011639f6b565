/*
 * Same dismissal as DismissDialogRunnable, but for Act_OtherProduct's context: run() closes the
 * AlertHelper dialog shown there.
 */
package com.mellavex.onlineclass;

class HideProgressRunnable implements Runnable
{
	final Act_OtherProduct activity;

	HideProgressRunnable(Act_OtherProduct act)
	{
		activity = act;
	}

	@Override
	public void run()
	{
		com.mellavex.tools.AlertHelper.dismissDialog(activity.context);
	}
}
