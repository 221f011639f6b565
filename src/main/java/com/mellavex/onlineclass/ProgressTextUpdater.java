/*
 * Writes a size value into ProgressUpdater's TextView on the UI thread, as plain text without
 * TextUtils reshaping.
 */
package com.mellavex.onlineclass;

class ProgressTextUpdater implements Runnable {
	final ProgressUpdater parent;
	final double value;

	ProgressTextUpdater(ProgressUpdater progressUpdater,double val) {
		parent = progressUpdater;
		value=val;
	}

	@Override
	public void run() {
		parent.progressView.setText(String.valueOf(value));
	}
}
