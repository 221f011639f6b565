/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): h is a property info, i.e. one named, typed value of a SOAP object.
 */
package b.a.a;

public class h {
    /** Type marker for text. */
    public static final Class<?> b = String.class;
    /** Type marker for integers. */
    public static final Class<?> c = Integer.class;
    /** Type marker for booleans. */
    public static final Class<?> e = Boolean.class;

    /** The property's name (its element name on the wire). */
    public String h;
    /** The property's type: one of the markers above or a class; null means "from the value". */
    public Object l;

    Object value;

    /** Sets the name. */
    public void a(String name) {
        this.h = name;
    }

    /** Sets the value. */
    public void b(Object value) {
        this.value = value;
    }

    /** Sets the type. */
    public void a(Class<?> type) {
        this.l = type;
    }

    /** The value. */
    public Object a() {
        return value;
    }

    @Override
    public String toString() {
        return h + "=" + value;
    }
}
