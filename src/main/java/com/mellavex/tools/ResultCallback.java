/*
 * Receives a SOAP response, or null on failure, with the request's parameter array.
 */
package com.mellavex.tools;

import com.mellavex.models.NameValue;
import org.ksoap2.serialization.SoapObject;

public interface ResultCallback {
    void onResponse(SoapObject response, NameValue[] params);
}
