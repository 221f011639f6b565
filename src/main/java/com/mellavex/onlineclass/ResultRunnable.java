package com.mellavex.onlineclass;

class ResultRunnable implements Runnable {
	final WebDataHandler localVideoHandler;

	ResultRunnable(WebDataHandler paramWebDataHandler) {
		this.localVideoHandler = paramWebDataHandler;
	}

	@Override
	public void run() {
		// Sets load state 3 on the activity the handler holds.
		this.localVideoHandler.video.setLoadState(3);
	}
}
