/*
 * Wraps AlertHelper.dismissDialog for Act_Main's context in a Runnable, so the dismissal can be
 * handed to a thread or handler.
 */
package com.mellavex.onlineclass;

class DismissDialogRunnable implements Runnable
{
	final Act_Main activity;

	DismissDialogRunnable(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void run()
	{
		com.mellavex.tools.AlertHelper.dismissDialog(activity.context);
	}
}
