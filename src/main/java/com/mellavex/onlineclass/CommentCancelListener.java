/*
 * Click handler for a cancel button in Dlg_NewVideoComment: it counts the click through AppConfig,
 * then closes the dialog without saving anything.
 */
package com.mellavex.onlineclass;

import android.view.View;

import com.mellavex.tools.AppConfig;

class CommentCancelListener implements View.OnClickListener {
	final Dlg_NewVideoComment dialog;

	CommentCancelListener(Dlg_NewVideoComment dlgNewVideoComment) {
		dialog=dlgNewVideoComment;
	}

	@Override
	public void onClick(View v) {
		AppConfig.incrementClickCount();
		dialog.finish();
	}
}
