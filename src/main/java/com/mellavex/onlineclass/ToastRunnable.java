/*
 * Closes the AlertHelper dialog tied to the video screen's context, reached through the handler;
 * it shows no toast.
 */
package com.mellavex.onlineclass;

import com.mellavex.tools.AlertHelper;

class ToastRunnable implements Runnable {
	final WebDataHandler handler;

	ToastRunnable(WebDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		AlertHelper.dismissDialog(this.handler.video.context);
	}
}
