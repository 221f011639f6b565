/*
 * Fetches related documents for the current video on a worker thread, or reports load state 2 when
 * no connection is available.
 */
package com.mellavex.onlineclass;

import com.mellavex.tools.AppConfig;

class VideoLoadTask implements Runnable {
    final Act_SelectedVideo video;

    VideoLoadTask(Act_SelectedVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        if (video.fileHelper.isInternetAvailable(video.context,
                "MultiMedia")) {
            int groupKey = 0;
            // groupCodes "3,7" uses the first code, 3; "5" uses 5; a non-numeric value throws.
            if (video.video.groupCodes.contains(","))
                groupKey = Integer.parseInt(AppConfig.splitString(
                        video.video.groupCodes, ',')[0]);
            else
                groupKey = Integer.parseInt(video.video.groupCodes);
            video.fileHelper.getDocuments(
                    video.docType, video.masterCode, video.group, groupKey,
                    video.sortOrder, 20, 1, true, new FullLoadCallback(this));
        } else
            video.setLoadState(2);
    }
}
