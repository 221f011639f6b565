/*
 * Reply handler for the request made in onCreateView: it forwards the SOAP result to
 * OnlineClassScheduleFragment.onScheduleResponse for the fragment it was built with, ignoring the
 * second argument.
 */
package com.mellavex.onlineclass;

import org.ksoap2.serialization.SoapObject;

class OnlineClassScheduleResponseHandler implements
		com.mellavex.tools.ResultCallback
{
	final OnlineClassScheduleFragment fragment;

	OnlineClassScheduleResponseHandler(OnlineClassScheduleFragment frag)
	{
		fragment = frag;
	}

	@Override
	public void onResponse(SoapObject wsResult,
			com.mellavex.models.NameValue[] cacheColumns)
	{
		OnlineClassScheduleFragment.onScheduleResponse(fragment, wsResult);
	}
}
