/*
 * Opens Dlg_NewVideoComment for the dialog's video, passing its id in the VideoID extra.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.view.View;

import com.mellavex.tools.AppConfig;

class NewCommentClickListener implements View.OnClickListener {
	final Dlg_VideoComments dialog;

	NewCommentClickListener(Dlg_VideoComments dlgVideoComments) {
		dialog=dlgVideoComments;
	}

	@Override
	public void onClick(View v) {
		AppConfig.incrementClickCount();
		// Resets the static parent id to 0, so the new comment is top-level even if a reply was
		// started before.
		Dlg_NewVideoComment.counter = 0;
		Intent intent = new Intent(dialog.context,
				Dlg_NewVideoComment.class);
		intent.putExtra("VideoID", dialog.videoId);
		dialog.context.startActivity(intent);
		
	}
}
