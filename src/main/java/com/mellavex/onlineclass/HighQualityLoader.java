/*
 * Gets the megabyte size of the video's fileUrl from getFileSizeMb, then hands it to
 * HighQualityUpdater on the UI thread, where the TextViews can be changed.
 */
package com.mellavex.onlineclass;

import android.widget.TextView;

class HighQualityLoader implements Runnable {

	final Dlg_Play_Save owner;
	final TextView sizeView;
	final TextView labelView;

	HighQualityLoader(Dlg_Play_Save dlgPlaySave, TextView txtBiggerSize,
			TextView txtBiggerReady) {
		owner = dlgPlaySave;
		sizeView = txtBiggerSize;
		labelView = txtBiggerReady;
	}

	@Override
	public void run() {
		double val = owner.getFileSizeMb(owner.video.fileUrl);
		owner.runOnUiThread(new HighQualityUpdater(this, val));
	}
}
