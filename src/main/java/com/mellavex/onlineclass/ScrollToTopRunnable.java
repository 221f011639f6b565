/*
 * When run, scrolls the activity's scroll view all the way up to its top edge.
 */
package com.mellavex.onlineclass;

import android.view.View;

class ScrollToTopRunnable implements Runnable {		
		final Act_SelectedVideo activity;
		ScrollToTopRunnable(Act_SelectedVideo activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			activity.scrollView.fullScroll(View.FOCUS_UP);
		}	
	}
