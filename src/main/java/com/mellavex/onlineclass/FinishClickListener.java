/*
 * Click listener that ends Act_Main by calling finish(), which removes the activity from its task.
 */
package com.mellavex.onlineclass;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final Act_Main activity;

	FinishClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
