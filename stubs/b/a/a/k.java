/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): k is the SOAP serialization envelope. It holds the outgoing body, writes it as a
 * SOAP 1.1 envelope, and parses the answer into a (the received body) as i / j / null values.
 */
package b.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class k {
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** A SOAP fault received instead of a response; a() throws it. */
    public static class Fault extends IOException {
        private static final long serialVersionUID = 1L;
        public final String code;
        public final String string;

        public Fault(String code, String string) {
            super(code + ": " + string);
            this.code = code;
            this.string = string;
        }
    }

    /** SOAP version, 110 = SOAP 1.1 (the only one implemented). */
    public final int version;
    /** .NET style: the body's properties are written in the body element's namespace. */
    public boolean p;
    /** The body received: an i for the first element of the Body, a Fault, or null. */
    public Object a;

    Object bodyOut;
    final List<Object[]> mappings = new ArrayList<>();

    public k(int version) {
        if (version != 110) {
            throw new IllegalArgumentException("only SOAP 1.1 (110) is supported, not " + version);
        }
        this.version = version;
    }

    /** Sets the request body (an i). */
    public void a(Object body) {
        this.bodyOut = body;
    }

    /** Maps an XML type (namespace, name) to a class. */
    public void a(String namespace, String name, Class<?> type) {
        mappings.add(new Object[] {namespace, name, type});
    }

    /** The response's first property; throws the fault if a SOAP fault was received. */
    public Object a() throws IOException {
        if (a instanceof Fault) {
            throw (Fault) a;
        }
        if (a instanceof i) {
            i body = (i) a;
            return body.a() == 0 ? null : body.a(0);
        }
        return a;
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
        if (bodyOut instanceof i) {
            i body = (i) bodyOut;
            if (!body.namespace.isEmpty()) {
                w.setPrefix(p ? "" : "n0", body.namespace);
            }
            w.startTag(body.namespace, body.name);
            writeProperties(w, body, p ? body.namespace : "");
            w.endTag(body.namespace, body.name);
        } else if (bodyOut != null) {
            throw new IOException("request body must be a SOAP object, not " + bodyOut.getClass());
        }
        w.endTag(ENV, "Body");
        w.endTag(ENV, "Envelope");
    }

    private void writeProperties(XmlSerializer w, i obj, String ns) throws IOException {
        for (h info : obj.properties) {
            writeElement(w, ns, info.h, info.value, info.l);
        }
    }

    @SuppressWarnings("rawtypes")
    private void writeElement(XmlSerializer w, String ns, String name, Object value, Object type)
            throws IOException {
        w.startTag(ns, name);
        if (value == null) {
            w.attribute(XSI, "nil", "true");
        } else if (value instanceof i) {
            writeProperties(w, (i) value, ns);
        } else if (value instanceof e) {
            e obj = (e) value;
            Hashtable table = new Hashtable();
            for (int n = 0; n < obj.a(); n++) {
                h info = new h();
                obj.a(n, table, info);
                writeElement(w, ns, info.h, obj.a(n), info.l);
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

    /** Reads a whole envelope; the Body's first element becomes a. */
    public void parse(XmlPullParser x) throws IOException, XmlPullParserException {
        a = null;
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
                    a = new Fault(child(fault, "faultcode"), child(fault, "faultstring"));
                } else {
                    a = read(x);
                }
                while (x.nextTag() == XmlPullParser.START_TAG) {
                    skip(x);
                }
            }
        }
    }

    private static String child(Object fault, String name) {
        try {
            return ((i) fault).d(name);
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
        i obj = null;
        while (true) {
            int ev = x.next();
            if (ev == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new i(ns, name);
                }
                String childName = x.getName();
                obj.b(childName, read(x));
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
            return new i(ns, name);
        }
        return new j(text.toString());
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
