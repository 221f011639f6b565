package com.mellavex.onlineclass;

import android.view.View;

/**
 * On click, sends "getOnlineClassSchedul" with no parameters through the fragment's apiClient;
 * OnlineClassScheduleRefreshResponseHandler passes the reply to OnlineClassScheduleFragment's
 * parser.
 */
class OnlineClassScheduleRefreshListener implements
		View.OnClickListener
{
	final OnlineClassScheduleFragment fragment;

	OnlineClassScheduleRefreshListener(OnlineClassScheduleFragment frag)
	{
		fragment = frag;
	}

	@Override
	public void onClick(View v)
	{
		fragment.apiClient.sendServiceRequest("getOnlineClassSchedul",
				new com.mellavex.models.NameValue[0], false, false,
				new OnlineClassScheduleRefreshResponseHandler(this));
	}
}
