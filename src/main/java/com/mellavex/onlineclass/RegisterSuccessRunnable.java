/*
 * Runs on the UI thread after Register answers: toasts the saved message, sets the loginkey
 * preference to true, closes Dlg_Login and starts Act_Main, reaching the dialog through the
 * callback and its RegisterClickListener.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.widget.Toast;

import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

class RegisterSuccessRunnable implements Runnable {
	final RegisterCallback callback;

	RegisterSuccessRunnable(RegisterCallback registerCallback) {
		callback = registerCallback;
	}

	@Override
	public void run() {
		Toast.makeText(callback.parent.login.context, TextUtils.reshape(callback.parent.login.context, R.string.saved),
				Toast.LENGTH_SHORT).show();
		Preferences.put(callback.parent.login.context, "loginkey",true);
		callback.parent.login.finish();
		callback.parent.login.startActivity(new Intent(callback.parent.login.context,
				Act_Main.class));

		
	}
}
