/*
 * Handles the play click by choosing a source, setting up the activity's video view with a media
 * controller and playback listeners, and advancing the animator to the player. A saved local copy
 * is preferred over the remote URL. If any step throws, the URI is opened in an external viewer
 * and the animator steps back.
 */
package com.mellavex.onlineclass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;
import com.mellavex.tools.AppConfig;

class VideoPlayClickListener implements View.OnClickListener {

		final Act_SelectedVideo video;
		final ProgressBar progressBar;
		final ViewAnimator animator;
		
		VideoPlayClickListener(Act_SelectedVideo video, ProgressBar progressBar, ViewAnimator animator) {
			this.video = video;
			this.progressBar = progressBar;
			this.animator = animator;
		}
		
		@Override
		public void onClick(View v) {
			String uri = "";
			try {
				String localName = video.video.baseName+".mp4";
				// The local name is the base name plus ".mp4", so a base name of lesson1 is looked
				// up as receivedVideoDir/lesson1.mp4. If that file is missing, the remote URL is
				// streamed instead.
				if (!video.fileExists(AppConfig.receivedVideoDir, localName))
					uri = video.video.url;
				else
					uri = AppConfig.receivedVideoDir+"/"+localName;
				MediaController controller = new MediaController(video.context);
				controller.setAnchorView(video.videoView);
				video.videoView.setMediaController(controller);
				video.videoView.setVideoURI(Uri.parse(uri));
				video.videoView.setDrawingCacheEnabled(true);
				video.videoView.setDrawingCacheBackgroundColor(0xFF0000FF);				
				// Both listeners keep this object to reach the activity, progress bar and animator
				// later. The error listener also gets the chosen URI for its fallback.
				video.videoView.setOnPreparedListener(new StartPlaybackListener(this));
				video.videoView.setOnErrorListener(new PlaybackErrorListener(this, uri));
				animator.showNext();
			} catch (Exception any) {
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(uri), "video/mp4");
				video.startActivity(intent);
				animator.showPrevious();
			}
		}
		
	}
