/*
 * Reads the mobile number, name and comment from Dlg_NewVideoComment's fields and saves them as a
 * comment on the dialog's video through its fontHelper, with the device id from TelephonyManager
 * attached. The parent comment id comes from the static Dlg_NewVideoComment.counter, which
 * NewCommentClickListener sets to 0 for a top-level comment and ReplyClickListener sets to the
 * replied comment's itemId.
 */
package com.mellavex.onlineclass;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.mellavex.tools.AlertHelper;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.MessageType;

class CommentSubmitListener implements View.OnClickListener {
	final Dlg_NewVideoComment dialog;
	final EditText mobileInput;
	final EditText nameInput;
	final EditText commentInput;

	CommentSubmitListener(Dlg_NewVideoComment dlgNewVideoComment,
			EditText txtCellNo, EditText txtCellUserName,
			EditText txtCellComment) {
		dialog = dlgNewVideoComment;
		mobileInput = txtCellNo;
		nameInput = txtCellUserName;
		commentInput = txtCellComment;
	}

	@Override
	public void onClick(View v) {
		AppConfig.incrementClickCount();

		String cellno = mobileInput.getText().toString();
		String cellUsername = nameInput.getText().toString();
		String cellComment = commentInput.getText().toString();

		if (cellComment.equals(null))
			cellComment = "";

		TelephonyManager tm = (TelephonyManager) dialog
				.getSystemService(dialog.TELEPHONY_SERVICE);

		String deviceID = tm.getDeviceId();

		// Mobile number and name are required; the comment text may be empty and is sent as it is.
		if (cellno.equals("") || cellUsername.equals("")) {
			AlertHelper
					.showMessage(
							dialog.context,
							"لطفا اطلاعات لازم را وارد نمایید",
							null, MessageType.Stop);
		} else
			dialog.fontHelper.saveComment(dialog.videoId,
					Dlg_NewVideoComment.counter, cellUsername,
					AppConfig.getUserName(dialog.context), cellComment, "",
					deviceID);

	}
}
