/*
 * Forwards a SOAP result to the owning activity's onFullLoaded, tagged with load type "Full" and
 * its category.
 */
package com.mellavex.onlineclass;

import com.mellavex.download.DownloadCallback;
import org.ksoap2.serialization.SoapObject;

class FullLoadCallback implements DownloadCallback {
    final VideoLoadTask parent;

    FullLoadCallback(VideoLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(SoapObject res, String category) {
        parent.video.onFullLoaded("Full",
                res, category);
    }
}
