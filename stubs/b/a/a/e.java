/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): e is the "serializable object" interface. An object that implements it is sent as
 * one element whose children are its properties, in index order.
 */
package b.a.a;

import java.util.Hashtable;

public interface e {
    /** The value of the property at index. */
    Object a(int index);

    /** How many properties the object has. */
    int a();

    /** Fills info with the name (info.h) and type marker (info.l) of the property at index. */
    @SuppressWarnings("rawtypes")
    void a(int index, Hashtable properties, h info);

    /** Sets the property at index. */
    void a(int index, Object value);
}
