/*
 * Gets the selected video file's size in megabytes from getFileSizeMb, then posts
 * SetDurationTextRunnable, with this instance and that size, to the UI thread, so only that step
 * runs there.
 */
package com.mellavex.onlineclass;

import android.app.Activity;
import android.widget.TextView;

class VideoProgressRunnable implements Runnable
{
	final Act_SelectedVideo activity;
	final TextView txtVideoSize;

	VideoProgressRunnable(Act_SelectedVideo act,
			TextView textView)
	{
		activity = act;
		txtVideoSize = textView;
	}

	@Override
	public void run()
	{
		double size = activity.getFileSizeMb(activity.video.filePath);
		((Activity) activity.context).runOnUiThread(new SetDurationTextRunnable(
				this, size));
	}
}
