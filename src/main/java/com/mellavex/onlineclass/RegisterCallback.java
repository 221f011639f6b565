/*
 * Receives the Register response and, whatever it contains, runs RegisterSuccessRunnable on the UI
 * thread of Dlg_Login, whose context must be an Activity.
 */
package com.mellavex.onlineclass;

import android.app.Activity;

import com.mellavex.models.NameValue;
import com.mellavex.tools.ResultCallback;
import org.ksoap2.serialization.SoapObject;

class RegisterCallback implements ResultCallback {
	final RegisterClickListener parent;

	RegisterCallback(RegisterClickListener registerClickListener) {
		parent = registerClickListener;
	}

	@Override
	public void onResponse(SoapObject result, NameValue[] params) {
		((Activity) parent.login.context).runOnUiThread(new RegisterSuccessRunnable(
				this));

	}
}
