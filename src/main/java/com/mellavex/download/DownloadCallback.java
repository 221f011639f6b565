/*
 * Callback that receives a SOAP response together with an error message string.
 */
package com.mellavex.download;

import org.ksoap2.serialization.SoapObject;

public interface DownloadCallback {

    void onResult(SoapObject response, String errMsg);
}
