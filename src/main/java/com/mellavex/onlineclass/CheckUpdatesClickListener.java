/*
 * Starts an update check on click: it sends the app tag and the installed version to the
 * "CheckUpdates" web call, and CheckUpdatesResponseHandler hands the reply to
 * Act_Main.onUpdateResponse.
 */
package com.mellavex.onlineclass;

import android.view.View;

import com.mellavex.models.NameValue;
import com.mellavex.tools.AppConfig;

class CheckUpdatesClickListener implements View.OnClickListener
{
	final Act_Main activity;

	CheckUpdatesClickListener(Act_Main act)
	{
		activity = act;
	}

	@Override
	public void onClick(View v)
	{
		NameValue p1 = new NameValue("App_Name", AppConfig.onlineClassTag);
		NameValue p2 = new NameValue("App_Version", AppConfig
				.getAppVersion(activity.context));
		com.mellavex.tools.WebServiceClient webService = new com.mellavex.tools.WebServiceClient(
				activity.context);
		// A new WebServiceClient is built for each click, and the reply comes back through the
		// handler, not as a return value.
		webService.sendServiceRequest("CheckUpdates", new NameValue[] { p1, p2 },
				false, false, new CheckUpdatesResponseHandler(this));
	}
}
