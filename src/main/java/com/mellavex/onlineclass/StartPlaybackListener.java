/*
 * Starts playback as soon as the player is prepared, then registers the listener that hides the
 * progress bar on buffering updates.
 */
package com.mellavex.onlineclass;

import android.media.MediaPlayer;

class StartPlaybackListener implements MediaPlayer.OnPreparedListener {

		final VideoPlayClickListener owner;
		
		StartPlaybackListener(VideoPlayClickListener owner) {
			this.owner = owner;
		}
		
		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.start();
			mp.setOnBufferingUpdateListener(new BufferingProgressListener(this));
		}
		
	}
