/*
 * Tells the video screen's adapter, reached through the handler, that its item list changed, so
 * the list view redraws its rows.
 */
package com.mellavex.onlineclass;

class AdapterRefreshRunnable implements Runnable {
	final WebDataHandler handler;

	AdapterRefreshRunnable(WebDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.video.dataLoader.notifyDataSetChanged();
	}
}
