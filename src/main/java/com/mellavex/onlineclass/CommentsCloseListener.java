/*
 * Close button handler for Dlg_VideoComments: counts the click through AppConfig, then finishes
 * the dialog.
 */
package com.mellavex.onlineclass;

import android.view.View;

import com.mellavex.tools.AppConfig;

class CommentsCloseListener implements View.OnClickListener {
	final Dlg_VideoComments dialog;

	CommentsCloseListener(Dlg_VideoComments dlgVideoComments) {
		dialog=dlgVideoComments;
	}

	@Override
	public void onClick(View v) {
		AppConfig.incrementClickCount();
		dialog.finish();
		
	}
}
