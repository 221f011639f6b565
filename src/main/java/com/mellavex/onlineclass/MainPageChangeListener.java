package com.mellavex.onlineclass;

import android.support.v4.view.aS;

/**
 * Only the single-int callback acts: it passes the position on to g().
 */
class MainPageChangeListener implements aS
{
	final Act_Main activity;

	MainPageChangeListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void a(int position)
	{
		activity.g().a(position);
	}

	@Override
	public void b(int position)
	{
	}
}
