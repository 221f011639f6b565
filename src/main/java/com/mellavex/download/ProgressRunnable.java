/*
 * Carries one kilobyte count from the download thread and applies it to the shared progress dialog
 * on the UI thread.
 */
package com.mellavex.download;

class ProgressRunnable implements Runnable {
    final DownloadRunnable downloadRunnable;

    final int progress;

    ProgressRunnable(DownloadRunnable downloadRunnable, int i) {
        this.downloadRunnable = downloadRunnable;
        progress = i;
    }

    public void run() {
        VideoDownloader.progressDialog.setProgress(progress);
    }
}
