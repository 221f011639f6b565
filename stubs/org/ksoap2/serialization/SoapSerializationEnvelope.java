/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope (the library is not served here): it
 * holds the outgoing body, writes it as a SOAP 1.1 envelope, and parses the answer into bodyIn
 * (the received body) as SoapObject / SoapPrimitive / null values.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** SOAP 1.1, the only version implemented. */
    public static final int VER11 = 110;

    /** SOAP version, VER11. */
    public final int version;
    /** .NET style: the body's properties are written in the body element's namespace. */
    public boolean dotNet;
    /** The body received: a SoapObject for the first element of the Body, a SoapFault, or null. */
    public Object bodyIn;

    Object bodyOut;
    final List<Object[]> mappings = new ArrayList<>();

    public SoapSerializationEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("only SOAP 1.1 (110) is supported, not " + version);
        }
        this.version = version;
    }

    /** Sets the request body (a SoapObject). */
    public void setOutputSoapObject(Object body) {
        this.bodyOut = body;
    }

    /** Maps an XML type (namespace, name) to a class. */
    public void addMapping(String namespace, String name, Class<?> type) {
        mappings.add(new Object[] {namespace, name, type});
    }

    /** The response's first property; throws the fault if a SOAP fault was received. */
    public Object getResponse() throws IOException {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return bodyIn;
    }

    // ---- writing ----

    /** Writes the whole envelope with the request body. */
    public void write(XmlSerializer w) throws IOException {
        w.setPrefix("i", XSI);
        w.setPrefix("d", XSD);
        w.setPrefix("c", ENC);
        w.setPrefix("v", ENV);
        w.startTag(ENV, "Envelope");
        w.startTag(ENV, "Header");
        w.endTag(ENV, "Header");
        w.startTag(ENV, "Body");
        if (bodyOut instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyOut;
            if (!body.namespace.isEmpty()) {
                w.setPrefix(dotNet ? "" : "n0", body.namespace);
            }
            w.startTag(body.namespace, body.name);
            writeProperties(w, body, dotNet ? body.namespace : "");
            w.endTag(body.namespace, body.name);
        } else if (bodyOut != null) {
            throw new IOException("request body must be a SOAP object, not " + bodyOut.getClass());
        }
        w.endTag(ENV, "Body");
        w.endTag(ENV, "Envelope");
    }

    private void writeProperties(XmlSerializer w, SoapObject obj, String ns) throws IOException {
        for (PropertyInfo info : obj.properties) {
            writeElement(w, ns, info.name, info.value, info.type);
        }
    }

    @SuppressWarnings("rawtypes")
    private void writeElement(XmlSerializer w, String ns, String name, Object value, Object type)
            throws IOException {
        w.startTag(ns, name);
        if (value == null) {
            w.attribute(XSI, "nil", "true");
        } else if (value instanceof SoapObject) {
            writeProperties(w, (SoapObject) value, ns);
        } else if (value instanceof KvmSerializable) {
            KvmSerializable obj = (KvmSerializable) value;
            Hashtable table = new Hashtable();
            for (int n = 0; n < obj.getPropertyCount(); n++) {
                PropertyInfo info = new PropertyInfo();
                obj.getPropertyInfo(n, table, info);
                writeElement(w, ns, info.name, obj.getProperty(n), info.type);
            }
        } else {
            String xsdType = xsdType(type instanceof Class ? (Class<?>) type : value.getClass());
            if (xsdType != null) {
                w.attribute(XSI, "type", "d:" + xsdType);
            }
            w.text(value.toString());
        }
        w.endTag(ns, name);
    }

    private String xsdType(Class<?> type) {
        if (type == String.class) return "string";
        if (type == Integer.class) return "int";
        if (type == Long.class) return "long";
        if (type == Short.class) return "short";
        if (type == Byte.class) return "byte";
        if (type == Boolean.class) return "boolean";
        for (Object[] m : mappings) {
            if (m[2] == type && XSD.equals(m[0])) {
                return (String) m[1];
            }
        }
        return null;
    }

    // ---- reading ----

    /** Reads a whole envelope; the Body's first element becomes bodyIn. */
    public void parse(XmlPullParser x) throws IOException, XmlPullParserException {
        bodyIn = null;
        x.nextTag();
        if (!"Envelope".equals(x.getName())) {
            throw new XmlPullParserException("not a SOAP envelope: " + x.getName());
        }
        while (x.nextTag() == XmlPullParser.START_TAG) {
            if (!"Body".equals(x.getName())) {
                skip(x);
                continue;
            }
            if (x.nextTag() == XmlPullParser.START_TAG) {
                if ("Fault".equals(x.getName())) {
                    Object fault = read(x);
                    bodyIn = new SoapFault(child(fault, "faultcode"), child(fault, "faultstring"));
                } else {
                    bodyIn = read(x);
                }
                while (x.nextTag() == XmlPullParser.START_TAG) {
                    skip(x);
                }
            }
        }
    }

    private static String child(Object fault, String name) {
        try {
            return ((SoapObject) fault).getPropertyAsString(name);
        } catch (RuntimeException ex) {
            return "";
        }
    }

    /** Reads the element the parser stands on, up to its end tag. */
    static Object read(XmlPullParser x) throws IOException, XmlPullParserException {
        String ns = x.getNamespace();
        String name = x.getName();
        boolean nil = false;
        for (int n = 0; n < x.getAttributeCount(); n++) {
            String attr = x.getAttributeName(n);
            String val = x.getAttributeValue(n);
            if (("nil".equals(attr) || "null".equals(attr)) && ("true".equals(val) || "1".equals(val))) {
                nil = true;
            }
        }
        StringBuilder text = new StringBuilder();
        SoapObject obj = null;
        while (true) {
            int ev = x.next();
            if (ev == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(ns, name);
                }
                String childName = x.getName();
                obj.addProperty(childName, read(x));
            } else if (ev == XmlPullParser.TEXT) {
                text.append(x.getText());
            } else if (ev == XmlPullParser.END_TAG) {
                break;
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document in " + name);
            }
        }
        if (nil) {
            return null;
        }
        if (obj != null) {
            return obj;
        }
        if (text.length() == 0) {
            return new SoapObject(ns, name);
        }
        return new SoapPrimitive(text.toString());
    }

    private static void skip(XmlPullParser x) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int ev = x.next();
            if (ev == XmlPullParser.START_TAG) {
                depth++;
            } else if (ev == XmlPullParser.END_TAG) {
                depth--;
            } else if (ev == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document");
            }
        }
    }
}
