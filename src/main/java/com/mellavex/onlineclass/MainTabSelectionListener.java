/*
 * Moves Act_Main's ViewPager to the selected action bar tab and sends a local TAG_REFRESH
 * broadcast for the first tab; unselect and reselect events do nothing.
 */
package com.mellavex.onlineclass;

import android.content.Intent;

class MainTabSelectionListener implements android.app.ActionBar.TabListener
{
	final Act_Main activity;

	MainTabSelectionListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onTabSelected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft)
	{
		activity.viewPager.setCurrentItem(activity.getActionBar().getSelectedTab()
				.getPosition());
		// A TAG_REFRESH intent is sent only when the tab's getPosition() is 0; other tabs just
		// move the pager.
		if (tab.getPosition() == 0)
		{
			Intent intent = new Intent("TAG_REFRESH");
			// LocalBroadcastManager delivers the intent only to receivers registered for the
			// TAG_REFRESH action inside this app's process.
			android.support.v4.content.LocalBroadcastManager.getInstance(activity.context).sendBroadcast(intent);
		}
	}

	@Override
	public void onTabUnselected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft)
	{
	}

	@Override
	public void onTabReselected(android.app.ActionBar.Tab tab, android.app.FragmentTransaction ft)
	{
	}
}
