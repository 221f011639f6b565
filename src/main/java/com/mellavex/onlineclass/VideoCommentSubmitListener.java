/*
 * Submit handler for a comment typed directly in Dlg_VideoComments: reads mobile, name and
 * comment, fetches the device id from TelephonyManager and saves the comment on the dialog's video
 * through its fontHelper.
 */
package com.mellavex.onlineclass;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.mellavex.tools.AlertHelper;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.MessageType;

class VideoCommentSubmitListener implements View.OnClickListener {
	final Dlg_VideoComments dialog;
	final EditText mobileInput;
	final EditText nameInput;
	final EditText commentInput;

	VideoCommentSubmitListener(Dlg_VideoComments dlgVideoComments,
			EditText txtCellNoComment, EditText txtCellUserName,
			EditText txtCellComment) {
		dialog=dlgVideoComments;
		mobileInput=txtCellNoComment;
		nameInput=txtCellUserName;
		commentInput=txtCellComment;
	}

	@Override
	public void onClick(View v) {
		AppConfig.incrementClickCount();

		String cellno = mobileInput.getText().toString();
		String cellUsername = nameInput.getText()
				.toString();
		String cellComment = commentInput.getText().toString();

		if (cellComment.equals(null))
			cellComment = "";

		TelephonyManager tm = (TelephonyManager) dialog
				.getSystemService(dialog.TELEPHONY_SERVICE);

		String deviceID = tm.getDeviceId();

		// Mobile and name must be non-empty or a Stop alert shows; otherwise the comment is saved
		// with parent id 0, so it is always top-level, unlike CommentSubmitListener, which reads
		// Dlg_NewVideoComment.counter.
		if (cellno.equals("") || cellUsername.equals("")) {
			AlertHelper.showMessage(dialog.context, "لطفا اطلاعات لازم را وارد نمایید",
					null, MessageType.Stop);
		} else
			dialog.fontHelper.saveComment(dialog.videoId,
					0, cellUsername, AppConfig.getUserName(dialog.context),
					cellComment, "", deviceID);
		
	}
}
