/*
 * Hides the shared progress bar on every buffering update, reaching it through the prepared
 * listener and then its click-listener owner.
 */
package com.mellavex.onlineclass;

import android.media.MediaPlayer;
import android.view.View;

class BufferingProgressListener implements MediaPlayer.OnBufferingUpdateListener {

		final StartPlaybackListener owner;
				
		BufferingProgressListener(StartPlaybackListener owner) {
			this.owner = owner;
		}
		
		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			owner.owner.progressBar.setVisibility(View.GONE);			
		}
		
	}
