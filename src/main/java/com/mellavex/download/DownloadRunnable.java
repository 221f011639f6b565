/*
 * Runs on a background thread and streams the video at VideoDownloader.url into receivedVideoDir
 * as the item id plus .mp4. After each chunk it posts the running kilobyte count to the UI thread
 * as a ProgressRunnable. It finishes by posting SuccessRunnable after a full copy or
 * FailureRunnable on any exception, and it posts nothing once the shared cancelled flag is seen.
 */
package com.mellavex.download;

import android.app.Activity;
import android.util.Log;

import com.mellavex.tools.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadRunnable implements Runnable {
    final VideoDownloader downloader;

    DownloadRunnable(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    public void run() {
        try {
            URL url = new URL(VideoDownloader.url);
            URLConnection conection = url.openConnection();
            conection.connect();
            // The content length in whole kilobytes becomes the dialog maximum; for example,
            // 5,242,880 bytes gives 5120, and an unknown length of -1 gives 0.
            int lenghtOfFile = conection.getContentLength() / 1024;
            VideoDownloader.progressDialog.setMax(lenghtOfFile);
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            (new File(AppConfig.receivedVideoDir)).mkdirs();
            String id = String.valueOf(downloader.item.id);
            OutputStream output = new FileOutputStream(AppConfig.receivedVideoDir + "/" + id + ".mp4");
            byte[] data = new byte[1024];
            long total = 0L;
            int count = 0;
            while ((count = input.read(data)) != -1) {
                // A cancelled download closes both streams and returns without running success or
                // failure; cancel() deletes the file.
                if (downloader.cancelled) {
                    output.close();
                    input.close();
                    return;
                }
                total += (long) count;
                // Progress is counted in kilobytes to match the maximum; after three full
                // 1024-byte reads it is 3.
                int value = (int) total / 1024;
                ((Activity) VideoDownloader.context).runOnUiThread(new ProgressRunnable(this, value));
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            ((Activity) VideoDownloader.context).runOnUiThread(new SuccessRunnable(this));
        } catch (Exception e) {
            // Any failure, such as a bad URL or a file that cannot be opened, lands here and is
            // reported on the UI thread.
            Log.e("Error: ", e.getMessage());
            ((Activity) VideoDownloader.context).runOnUiThread(new FailureRunnable(this));
        }
    }
}
