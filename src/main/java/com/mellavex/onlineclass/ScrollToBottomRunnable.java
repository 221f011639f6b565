/*
 * When run, scrolls the activity's scroll view all the way down to its bottom edge.
 */
package com.mellavex.onlineclass;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
		
		final Act_SelectedVideo activity;
		ScrollToBottomRunnable(Act_SelectedVideo activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			activity.scrollView.fullScroll(View.FOCUS_DOWN);
		}
	}
