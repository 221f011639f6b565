/*
 * On a playback error, opens the same URI in an external activity as an MP4 view intent and steps
 * the animator back to its previous child.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

		final VideoPlayClickListener owner;
		final String uri;
		
		PlaybackErrorListener(VideoPlayClickListener owner, String uri) {
			this.owner = owner;
			this.uri = uri;
		}
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Intent intent = new Intent();
			intent.setAction(android.content.Intent.ACTION_VIEW);			
			intent.setDataAndType(Uri.parse(uri), "video/mp4");
			owner.video.startActivity(intent);
			owner.animator.showPrevious();					
			// Returning true marks the error as handled by this listener.
			return true;
		}
		
	}
