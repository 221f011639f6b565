/*
 * Forwards a next-page SOAP response and its error message from the download callback to the
 * activity's onFullLoaded, tagged "Full", through the adapter.
 */
package com.mellavex.onlineclass;

import com.mellavex.download.DownloadCallback;
import org.ksoap2.serialization.SoapObject;

class VideoLoadListener implements DownloadCallback {
	final VideoListAdapter adapter;

	VideoLoadListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(SoapObject serviceResponse, String errMsg) {
		this.adapter.activity.onFullLoaded("Full", serviceResponse,
				errMsg);
	}
}
