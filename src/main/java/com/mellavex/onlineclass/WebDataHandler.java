/*
 * Processes the related-videos SOAP response: records the total from "count", parses the first
 * property into the activity's list unless the count is "0", then builds or refreshes the adapter
 * on the UI thread and shows a toast.
 */
package com.mellavex.onlineclass;

import android.app.Activity;

import com.mellavex.download.DownloadCallback;
import com.mellavex.tools.AppConfig;
import org.ksoap2.serialization.SoapObject;

class WebDataHandler implements DownloadCallback {
    final com.mellavex.onlineclass.Act_SelectedVideo video;

    WebDataHandler(com.mellavex.onlineclass.Act_SelectedVideo video) {
        this.video = video;
    }

    @Override
    public void onResult(SoapObject res, String category) {
        SoapObject data = (SoapObject) res.getProperty(0);
        try {
            String attrCount = res.getPropertyAsString("count");
            if (attrCount.equals("0")) {
                ((Activity) video.context)
                        .runOnUiThread(new ResultRunnable(this));
            }
            // A missing or non-numeric count sets totalCount to 0; a "0" count also posts
            // ResultRunnable first.
            video.totalCount = Integer.valueOf(attrCount);
        } catch (Exception ex) {
            video.totalCount = 0;
        }
        try {
            AppConfig.logDebug(null, "WebData Recieved!");
            AppConfig
                    .logDebug(null, "Proccessing Data...");
            VideoListParser parser = new VideoListParser(video, data);
            if (!res.getPropertyAsString("count").equals("0")) {
                parser.loadVideos();
            }
            // A non-null dataLoader means an update, so the existing adapter is refreshed; any
            // processing failure sets load state 4.
            if (video.dataLoader != null) {// Update
                ((Activity) video.context)
                        .runOnUiThread(new AdapterRefreshRunnable(this));
            } else {// Full
                video.onLoadComplete();
            }
        } catch (Exception ex) {
            video.setLoadState(4);
        }
        try {
            ((Activity) video.context).runOnUiThread(new ToastRunnable(this));
        } catch (Exception | Error ex) {
        }
    }
}
