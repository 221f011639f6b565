/*
 * When run, sets the load state of the handler's video screen to 3.
 */
package com.mellavex.onlineclass;

class ResultRunnable implements Runnable {
	final WebDataHandler handler;

	ResultRunnable(WebDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.video.setLoadState(3);
	}
}
