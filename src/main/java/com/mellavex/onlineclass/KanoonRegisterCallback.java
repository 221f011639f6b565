package com.mellavex.onlineclass;

import android.app.Activity;

import com.mellavex.models.NameValue;
import com.mellavex.tools.ResultCallback;

class KanoonRegisterCallback implements ResultCallback {
	final CounterClickListener parent;

	KanoonRegisterCallback(CounterClickListener counterClickListener) {
		parent = counterClickListener;
	}

	/**
	 * Any response takes the success path; dialog.context must be an Activity for the cast.
	 */
	@Override
	public void onResponse(b.a.a.i result, NameValue[] params) {
		((Activity) parent.dialog.context).runOnUiThread(new KanoonRegisterSuccessRunnable(
				this));

	}
}
