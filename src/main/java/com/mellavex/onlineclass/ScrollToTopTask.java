/*
 * Runnable that scrolls the given Act_SelectedVideo's scrollView to the top.
 */
package com.mellavex.onlineclass;

class ScrollToTopTask implements Runnable {
    ScrollToTopTask(Act_SelectedVideo paramAct_SelectedVideo) {
        video=paramAct_SelectedVideo;
    }

    @Override
    public void run() {
        // 33 is View.FOCUS_UP: scroll to the top
        video.scrollView.fullScroll(33);
    }

    /**
     * scrollView must be set by the time run executes, or fullScroll throws NullPointerException.
     */
    final Act_SelectedVideo video;
}
