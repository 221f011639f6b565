/*
 * Logs a line such as "Dialog shown: Error in Act_Main" under AlertHelper's tag.
 */
package com.mellavex.tools;

import android.content.Context;

/**
 * Writes the kind of each shown message dialog to the app's log.
 */
class DialogLogger {
	static void log(Context context, LogType type) {
		AppConfig.logDebug(AlertHelper.logTag, "Dialog shown: " + type + " in " + context.getClass().getSimpleName());
	}
}
