/*
 * Makes the action bar's tabs follow the ViewPager: when a page becomes selected, the tab at the
 * same index is selected. MainTabSelectionListener moves the pager when a tab is chosen, so the
 * two stay in step.
 */
package com.mellavex.onlineclass;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected acts: it passes the position on to setSelectedNavigationItem().
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
	final Act_Main activity;

	MainPageChangeListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		activity.getActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int position)
	{
	}
}
