/*
 * Reply handler for a schedule refresh click: it reaches the fragment through the listener that
 * sent the request and forwards the SOAP result to onScheduleResponse, ignoring the second
 * argument.
 */
package com.mellavex.onlineclass;

import org.ksoap2.serialization.SoapObject;

class OnlineClassScheduleRefreshResponseHandler implements
		com.mellavex.tools.ResultCallback
{
	final OnlineClassScheduleRefreshListener listener;

	OnlineClassScheduleRefreshResponseHandler(
			OnlineClassScheduleRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(SoapObject wsResult,
			com.mellavex.models.NameValue[] cacheColumns)
	{
		OnlineClassScheduleFragment.onScheduleResponse(listener.fragment, wsResult);
	}
}
