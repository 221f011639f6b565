/*
 * Runs on the UI thread after a failed download. It closes the progress dialog, shows an alert and
 * deletes any partial file named by the item id, so no truncated video stays in receivedVideoDir.
 */
package com.mellavex.download;

import com.mellavex.tools.AlertHelper;
import com.mellavex.tools.AppConfig;

import java.io.File;

class FailureRunnable implements Runnable {
    final DownloadRunnable downloadRunnable;

    FailureRunnable(DownloadRunnable downloadRunnable) {
        this.downloadRunnable = downloadRunnable;
    }

    public void run() {
        VideoDownloader.progressDialog.dismiss();
        AlertHelper.showMessage(VideoDownloader.context, "خطا در دریافت  فایل دوباره امتحان کنید", null);
        String id = String.valueOf(this.downloadRunnable.downloader.item.id);
        File audioFile = new File(AppConfig.receivedVideoDir + "/" + id + ".mp4");
        if (audioFile.exists()) audioFile.delete();
    }
}
