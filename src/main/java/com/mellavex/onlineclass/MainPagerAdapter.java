/*
 * Supplies the pages of Act_Main's pager: position 0 builds a new OnlineClassFragment and position
 * 1 builds a new OnlineClassScheduleFragment.
 */
package com.mellavex.onlineclass;

import android.app.Fragment;

public class MainPagerAdapter extends android.support.v13.app.FragmentPagerAdapter
{

	int tabCount;
	private boolean isFirstLoad = true;
	final Act_Main activity;

	public MainPagerAdapter(Act_Main activity,
			android.app.FragmentManager fm, int tabCount)
	{
		super(fm);
		this.activity = activity;
		this.tabCount = tabCount;
	}

	@Override
	public Fragment getItem(int index)
	{
		Fragment fragment = null;
		// Any index other than 0 or 1 returns null, but getCount limits the pager to those two.
		switch (index)
		{
		case 0:
			fragment = new OnlineClassFragment();
			break;
		case 1:
			fragment = new OnlineClassScheduleFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount()
	{
		return 2;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager treats every
		// page as gone and adds it again.
		return -2;
	}
}
