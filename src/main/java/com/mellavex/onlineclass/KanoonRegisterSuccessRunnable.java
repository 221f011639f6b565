/*
 * Runs on the UI thread after KanoonRegister answers: shows the saved toast, sets the loginkey
 * preference to true, closes Dlg_shomarande and starts Act_Main. It reaches the dialog through the
 * callback and its CounterClickListener.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.widget.Toast;

import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

class KanoonRegisterSuccessRunnable implements Runnable {
	final KanoonRegisterCallback parent;

	KanoonRegisterSuccessRunnable(KanoonRegisterCallback kanoonRegisterCallback) {
		parent = kanoonRegisterCallback;
	}

	@Override
	public void run() {
		Toast.makeText(parent.parent.dialog.context, TextUtils.reshape(parent.parent.dialog.context, R.string.saved),
				Toast.LENGTH_SHORT).show();
		Preferences.put(parent.parent.dialog.context, "loginkey",true);
		parent.parent.dialog.finish();
		parent.parent.dialog.startActivity(new Intent(parent.parent.dialog.context,
				Act_Main.class));

	}
}
