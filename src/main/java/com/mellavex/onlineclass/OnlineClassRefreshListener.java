package com.mellavex.onlineclass;

import android.view.View;

/**
 * Refresh button handler that sends "getOnlineClassSchedul" with no parameters through the
 * fragment's apiClient; OnlineClassRefreshResponseHandler passes the reply to the fragment's
 * parser.
 */
class OnlineClassRefreshListener implements View.OnClickListener
{
	final OnlineClassFragment fragment;

	OnlineClassRefreshListener(OnlineClassFragment frag)
	{
		fragment = frag;
	}

	@Override
	public void onClick(View view)
	{
		fragment.apiClient.sendServiceRequest("getOnlineClassSchedul",
				new com.mellavex.models.NameValue[0], false, false, new OnlineClassRefreshResponseHandler(this));
	}
}
