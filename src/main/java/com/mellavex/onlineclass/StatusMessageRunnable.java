/*
 * Shows a storage status message through the video screen's adapter. Status 1 sets and shows an
 * info message. Statuses 2, 3 and 4 set and show error messages from different string resources.
 * Any other status does nothing.
 */
package com.mellavex.onlineclass;

import com.mellavex.tools.TextUtils;

class StatusMessageRunnable implements Runnable {
	final Act_SelectedVideo video;
	final int status;

	StatusMessageRunnable(Act_SelectedVideo video, int status) {
		this.video = video;
		this.status = status;
	}

	@Override
	public void run() {		
		switch (status) {
		case 1:
			video.adapter.setInfoMessage(TextUtils.reshape(video.context,
					R.string.media_mounted_message));
			video.adapter.showInfo();
			break;
		case 2:
			video.adapter.setErrorMessage(TextUtils.reshape(video.context,
					R.string.media_mounted_read_only));
			video.adapter.showError();
			break;
		case 3:
			video.adapter.setErrorMessage(TextUtils.reshape(video.context,
					R.string.media_shared_message));
			video.adapter.showError();
			break;
		case 4:
			video.adapter.setErrorMessage(TextUtils.reshape(video.context,
					R.string.storage_missing_message));
			video.adapter.showError();
			break;
		}
	}
}
