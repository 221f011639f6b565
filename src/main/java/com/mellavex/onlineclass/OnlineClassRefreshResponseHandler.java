/*
 * Hands the schedule reply to OnlineClassFragment.onScheduleResponse, reaching the fragment
 * through the originating listener; the extra argument is not used.
 */
package com.mellavex.onlineclass;

import org.ksoap2.serialization.SoapObject;

class OnlineClassRefreshResponseHandler implements com.mellavex.tools.ResultCallback
{
	final OnlineClassRefreshListener listener;

	OnlineClassRefreshResponseHandler(OnlineClassRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(SoapObject result, com.mellavex.models.NameValue[] extra)
	{
		OnlineClassFragment.onScheduleResponse(listener.fragment, result);
	}
}
