/*
 * Receives the "CheckUpdates" reply and forwards the SOAP result, with the activity held by the
 * originating listener, to Act_Main.onUpdateResponse; the params argument is not used.
 */
package com.mellavex.onlineclass;

import org.ksoap2.serialization.SoapObject;

class CheckUpdatesResponseHandler implements
		com.mellavex.tools.ResultCallback
{
	final CheckUpdatesClickListener listener;

	CheckUpdatesResponseHandler(CheckUpdatesClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(SoapObject result,
			com.mellavex.models.NameValue[] params)
	{
		Act_Main.onUpdateResponse(listener.activity, result);
	}
}
