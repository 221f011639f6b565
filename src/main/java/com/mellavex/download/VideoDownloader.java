/*
 * Runs one video download: start() shows a ProgressDialog and launches a DownloadRunnable thread,
 * and cancel() stops it and removes the partial file. The context, dialog and url are static
 * fields read by the helper runnables, so a newer downloader replaces them for every instance.
 */
package com.mellavex.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;

import java.io.File;

public class VideoDownloader {
    static Context context;
    static ProgressDialog progressDialog;
    static String url;
    private static int progressStyle;

    /**
     * Volatile because cancel() sets it on the UI thread while the download thread checks it
     * between reads.
     */
    volatile boolean cancelled = false;
    VideoItem item;
    String masterId;

    private Thread thread;

    public VideoDownloader(String url, int progressStyle, Context context, VideoItem item, String masterId){
        this.url = url;
        this.progressStyle = progressStyle;
        this.context = context;
        this.item = item;
        this.masterId = masterId;
    }

    public void start(){
        cancelled = false;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("درحال دانلود فایل .لطفا صبر کنید");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new CancelListener(this));
        // Placeholder maximum; DownloadRunnable replaces it with the size in kilobytes once
        // connected.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(progressStyle);
        progressDialog.show();

        thread = new Thread(new DownloadRunnable(this));
        thread.start();

    }

    public void cancel(){
        try {
            cancelled = true;
            // If start() has not run or cancel() already ran, thread is null, this throws, and the
            // catch shows the error toast, with cancelled still set.
            thread.interrupt();
            thread = null;
            Toast.makeText(context, "دریافت فایل کنسل شد", Toast.LENGTH_SHORT).show();
            String id = String.valueOf(item.id);
            File audioFile = new File(AppConfig.receivedVideoDir + "/" + id + ".mp4");
            if(audioFile.exists()) audioFile.delete();
        }
        catch (Exception ex){
            Toast.makeText(context, "خطا در متوقف سازی دریافت فایل", Toast.LENGTH_SHORT).show();
        }
    }
}
