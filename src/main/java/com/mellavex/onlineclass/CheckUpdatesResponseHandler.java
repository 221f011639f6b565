package com.mellavex.onlineclass;

/**
 * Passes the update-check reply on to the main activity's handler.
 */
class CheckUpdatesResponseHandler implements
		com.mellavex.tools.ResultCallback
{
	final CheckUpdatesClickListener listener;

	CheckUpdatesResponseHandler(CheckUpdatesClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onResponse(b.a.a.i result,
			com.mellavex.models.NameValue[] params)
	{
		Act_Main.access$1900(listener.activity, result);
	}
}
