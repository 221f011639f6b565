/*
 * Measures the low-quality copy of the video and posts its size to LowQualityUpdater on the UI
 * thread.
 */
package com.mellavex.onlineclass;

import android.widget.TextView;

class LowQualityLoader implements Runnable {

	final Dlg_Play_Save owner;
	final TextView sizeView;
	final TextView labelView;
	
	LowQualityLoader(Dlg_Play_Save dlgPlaySave,
			TextView txtLowQuality, TextView txtSaveReady) {
        owner=dlgPlaySave;
        sizeView=txtLowQuality;
        labelView=txtSaveReady;
	}

	@Override
	public void run() {
		owner.video.fileUrl.lastIndexOf("hight.mp4");
		// Every hight.mp4 becomes low.mp4, so clip_hight.mp4 maps to clip_low.mp4; an address
		// without it stays unchanged.
		String fileName=owner.video.fileUrl.replace("hight.mp4", "low.mp4");
		
		double val = owner.getFileSizeMb(fileName);
		owner.runOnUiThread(new LowQualityUpdater(this,val));
	}
}
