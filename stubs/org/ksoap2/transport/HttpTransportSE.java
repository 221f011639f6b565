/*
 * Stand-in for ksoap2-android's HttpTransportSE (the library is not served here): the HTTP
 * transport. call(soapAction, envelope) posts the envelope as SOAP 1.1 XML with
 * java.net.HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply) and parses the
 * answer back into the envelope.
 */
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {
    static final int timeout = 20000;
    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Sends the envelope's request and reads the answer into envelope.bodyIn. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer w = Xml.newSerializer();
        w.setOutput(out, "UTF-8");
        w.startDocument("UTF-8", null);
        envelope.write(w);
        w.endDocument();
        w.flush();
        byte[] request = out.toByteArray();

        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setUseCaches(false);
            c.setDoOutput(true);
            c.setDoInput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setFixedLengthStreamingMode(request.length);
            c.getOutputStream().write(request);
            c.getOutputStream().close();

            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            if ((status != 200 && status != 500) || in == null) {
                if (in != null) {
                    in.close();
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try {
                XmlPullParser x = Xml.newPullParser();
                x.setInput(in, null);
                envelope.parse(x);
            } finally {
                in.close();
            }
            if (status == 500 && !(envelope.bodyIn instanceof SoapFault)) {
                throw new IOException("HTTP request failed, HTTP status: 500");
            }
        } finally {
            c.disconnect();
        }
    }
}
