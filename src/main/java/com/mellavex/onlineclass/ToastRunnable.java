package com.mellavex.onlineclass;

import com.mellavex.tools.AlertHelper;

class ToastRunnable implements Runnable {
	final WebDataHandler localVideoHandler;

	ToastRunnable(WebDataHandler paramWebDataHandler) {
		this.localVideoHandler = paramWebDataHandler;
	}

	@Override
	public void run() {
		// Dismisses the dialog shown for the handler's activity context.
		AlertHelper.dismissDialog(this.localVideoHandler.video.context);
	}
}
