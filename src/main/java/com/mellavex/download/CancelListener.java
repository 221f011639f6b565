/*
 * Forwards cancellation of the progress dialog to its VideoDownloader, whose cancel() stops the
 * transfer and deletes the partial file.
 */
package com.mellavex.download;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final VideoDownloader downloader;

    CancelListener(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    public void onCancel(DialogInterface dialog) {
        downloader.cancel();
    }
}
