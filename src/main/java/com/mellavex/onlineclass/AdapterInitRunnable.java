/*
 * Builds a VideoListAdapter over the given Act_SelectedVideo, stores it in the activity's
 * dataLoader field and attaches it to the activity's listView.
 */
package com.mellavex.onlineclass;

class AdapterInitRunnable implements Runnable {
	final Act_SelectedVideo video;

	AdapterInitRunnable(Act_SelectedVideo video) {
		this.video = video;
	}

	@Override
	public void run() {
		this.video.dataLoader = new VideoListAdapter(this.video);
		this.video.listView.setAdapter(this.video.dataLoader);
	}
}
