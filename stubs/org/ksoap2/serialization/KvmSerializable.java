/*
 * Stand-in for ksoap2-android's KvmSerializable (the library is not served here): the
 * "serializable object" interface. An object that implements it is sent as one element whose
 * children are its properties, in index order.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    /** The value of the property at index. */
    Object getProperty(int index);

    /** How many properties the object has. */
    int getPropertyCount();

    /** Fills info with the name (info.name) and type marker (info.type) of the property at index. */
    @SuppressWarnings("rawtypes")
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    /** Sets the property at index. */
    void setProperty(int index, Object value);
}
