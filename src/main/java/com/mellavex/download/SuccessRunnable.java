/*
 * Runs on the UI thread after a complete download. It dismisses the dialog, records the item in
 * the download table, passes the file to the media scanner and asks the system to open it as
 * video/mp4. Any Exception or Error along the way ends in the same short toast.
 */
package com.mellavex.download;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mellavex.models.VideoItem;
import com.mellavex.tools.AppConfig;
import com.mellavex.tools.TextUtils;

class SuccessRunnable implements Runnable {
    final DownloadRunnable downloadRunnable;

    SuccessRunnable(DownloadRunnable downloadRunnable) {
        this.downloadRunnable = downloadRunnable;
    }

    public void run() {
        try {
            // Dismissed first, so the dialog is gone even if a later step throws.
            VideoDownloader.progressDialog.dismiss();
            VideoItem item = this.downloadRunnable.downloader.item;
            String tName = "tblDownloadFile";
            // Column names pair by position with cVal below; MasterId comes from the downloader
            // and GroupId is always stored as "0".
            String[] cName = {"ID", "FileTitel", "TeacherName", "FileDiscription", "CreatDate", "VideoURL", "ThumbURL", "MasterId", "GroupId"};
            Object[] cVal = {
                    item.id,
                    item.title,
                    item.teacherName,
                    item.description,
                    item.createDate,
                    item.videoUrl,
                    item.thumbUrl,
                    this.downloadRunnable.downloader.masterId,
                    "0"
            };
            new DownloadDatabase(AppConfig.appDataDir, AppConfig.databaseName).insert(tName, cName, cVal);
            String fileDestinationPath = item.id + ".mp4";
            String fullPath = AppConfig.receivedVideoDir + "/" + fileDestinationPath;
            AppConfig.scanMediaFile(fullPath, VideoDownloader.context);
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            // Built from the same directory and id-based name that DownloadRunnable wrote to, so
            // the viewer opens that file.
            Uri uri = Uri.parse("file:///" + AppConfig.receivedVideoDir + "/" + fileDestinationPath);
            i.setDataAndType(uri, "video/mp4");
            VideoDownloader.context.startActivity(i);
        } catch (Exception | Error ex) {
            Toast.makeText(VideoDownloader.context, TextUtils.reshape("برنامه ای برای باز کردن این فایل یافت نشد"), Toast.LENGTH_SHORT).show();
        }
    }
}
