/*
 * Stand-in for ksoap2-android's SoapFault (the library is not served here): a SOAP fault received
 * instead of a response. SoapSerializationEnvelope.getResponse() throws it.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    private static final long serialVersionUID = 1L;
    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        // The library's getMessage returns faultstring alone, not this joined text.
        super(faultcode + ": " + faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
