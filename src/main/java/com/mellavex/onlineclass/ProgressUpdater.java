/*
 * Reads the current megabyte size of the update file at Dlg_GetApkUpdate.fileAddress and posts it
 * to ProgressTextUpdater on the UI thread.
 */
package com.mellavex.onlineclass;

import android.widget.TextView;

class ProgressUpdater implements Runnable {
	final Dlg_GetApkUpdate dialog;
	final TextView progressView;

	ProgressUpdater(Dlg_GetApkUpdate update, TextView label) {
		dialog = update;
		progressView=label;
	}

	@Override
	public void run() {
	    double val = dialog.getFileSizeMb(Dlg_GetApkUpdate.fileAddress);
		dialog.runOnUiThread(new ProgressTextUpdater(this,val));
	}
}
