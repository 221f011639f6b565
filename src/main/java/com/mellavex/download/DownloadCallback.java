package com.mellavex.download;

import b.a.a.i;

/**
 * A single callback carries both the response and an error message string.
 */
public interface DownloadCallback {

    void onResult(i response, String errMsg);
}
