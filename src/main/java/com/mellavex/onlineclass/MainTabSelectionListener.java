package com.mellavex.onlineclass;

import android.content.Intent;

class MainTabSelectionListener implements android.support.v7.app.e
{
	final Act_Main activity;

	MainTabSelectionListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void a(android.support.v7.app.d tab2, android.support.v4.app.F ft1)
	{
		activity.viewPager.setCurrentItem(activity.g().c()
				.a());
		// A TAG_REFRESH intent is sent only when the tab's a() is 0; other tabs just move the
		// pager.
		if (tab2.a() == 0)
		{
			Intent intent = new Intent("TAG_REFRESH");
			android.support.v4.a.m.a(activity.context).a(intent);
		}
	}

	@Override
	public void b(android.support.v7.app.d tab1, android.support.v4.app.F ft1)
	{
	}

	@Override
	public void c(android.support.v7.app.d tab, android.support.v4.app.F ft)
	{
	}
}
