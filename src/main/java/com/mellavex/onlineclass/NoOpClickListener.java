/*
 * Click listener that does nothing; attaching any OnClickListener makes a view clickable, so its
 * taps end here.
 */
package com.mellavex.onlineclass;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
	final Act_Main activity;

	NoOpClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(android.view.View view)
	{
	}
}
