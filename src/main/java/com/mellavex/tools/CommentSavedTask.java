/*
 * Confirms a saved comment by showing a toast and disabling the static save button of
 * Act_SelectedVideo, which touches views and so must run on the UI thread.
 */
package com.mellavex.tools;

import android.widget.Toast;

import com.mellavex.onlineclass.Act_SelectedVideo;

class CommentSavedTask implements Runnable {
    final WebServiceClient owner;
    final int commentId;
    CommentSavedTask(WebServiceClient owner, int commentId) {
        this.owner = owner;
        this.commentId = commentId;
    }
    @Override
    public void run() {
        Toast.makeText(WebServiceClient.appContext, "نظر شما ذخیره شد", Toast.LENGTH_SHORT).show();
        Act_SelectedVideo.saveButton.setEnabled(false);
        // The key joins user name, commentId and LK; for example, user u1 with comment 42 gives
        // u142LK.
        Preferences.put(WebServiceClient.appContext, AppConfig.getUserName(WebServiceClient.appContext) + commentId + "LK", true);
    }
}
