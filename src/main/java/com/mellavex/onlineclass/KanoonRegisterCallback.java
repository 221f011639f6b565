/*
 * Receives the KanoonRegister response and, without looking at the result or params, runs
 * KanoonRegisterSuccessRunnable on the UI thread; the dialog's context must be an Activity for the
 * cast.
 */
package com.mellavex.onlineclass;

import android.app.Activity;

import com.mellavex.models.NameValue;
import com.mellavex.tools.ResultCallback;
import org.ksoap2.serialization.SoapObject;

class KanoonRegisterCallback implements ResultCallback {
	final CounterClickListener parent;

	KanoonRegisterCallback(CounterClickListener counterClickListener) {
		parent = counterClickListener;
	}

	@Override
	public void onResponse(SoapObject result, NameValue[] params) {
		((Activity) parent.dialog.context).runOnUiThread(new KanoonRegisterSuccessRunnable(
				this));

	}
}
