/*
 * Waits splashDelay seconds off the UI thread, then reads the saved ReshapeIDx preference. With no
 * saved value, it posts ContextMenuRunner to the UI thread; otherwise it applies the saved reshape
 * mode and calls goToMain.
 */
package com.mellavex.onlineclass;

import android.util.Log;

import com.mellavex.tools.Preferences;
import com.mellavex.tools.TextUtils;

class SplashThread extends Thread {
	final Act_Splash activity;

	SplashThread(Act_Splash activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// An interrupted sleep is only logged, and the preference check still runs.
			Thread.sleep(Act_Splash.splashDelay * 1000L);
		} catch (Exception e) {
			Log.e(Act_Splash.className, e.getMessage());
		}

		int id = Preferences.getInt(this.activity.getApplicationContext(),
				"ReshapeIDx", -1);
		// The default of -1 is returned when nothing is stored, so a negative value means no
		// reshape mode has been chosen yet.
		if (id < 0) {			
			this.activity.runOnUiThread(new ContextMenuRunner(this));
		} else {
			TextUtils.reshapeMode = id;
			this.activity.goToMain();
		}
	}
}
