package com.mellavex.onlineclass;

class AdapterRefreshRunnable implements Runnable {
	final WebDataHandler localVideoHandler;

	AdapterRefreshRunnable(WebDataHandler paramWebDataHandler) {
		this.localVideoHandler = paramWebDataHandler;
	}

	@Override
	public void run() {
		// Android expects adapter notifications on the main thread, so run this there.
		this.localVideoHandler.video.dataLoader.notifyDataSetChanged();
	}
}
