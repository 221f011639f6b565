/*
 * Binds Act_OtherProduct's list view to a new CardAdapter over activity.products. The list is read
 * when run() executes, so it shows whatever the list holds at that moment.
 */
package com.mellavex.onlineclass;

import android.app.Activity;

import com.mellavex.adapters.CardAdapter;

class ShowProductAdapterRunnable implements Runnable
{
	final Act_OtherProduct activity;

	ShowProductAdapterRunnable(Act_OtherProduct act)
	{
		activity = act;
	}

	@Override
	public void run()
	{
		CardAdapter adapter = new CardAdapter(
				(Activity) activity.context, activity.products);
		activity.listView.setAdapter(adapter);
	}
}
