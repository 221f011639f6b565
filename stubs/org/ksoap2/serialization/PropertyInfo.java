/*
 * Stand-in for ksoap2-android's PropertyInfo (the library is not served here): one named, typed
 * value of a SOAP object.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    /** Type marker for text. */
    public static final Class<?> STRING_CLASS = String.class;
    /** Type marker for integers. */
    public static final Class<?> INTEGER_CLASS = Integer.class;
    /** Type marker for booleans. */
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;

    /** The property's name (its element name on the wire). */
    public String name;
    /** The property's type: one of the markers above or a class; null means "from the value". */
    public Object type;

    Object value;

    /** Sets the name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Sets the value. */
    public void setValue(Object value) {
        this.value = value;
    }

    /** Sets the type. */
    public void setType(Object type) {
        this.type = type;
    }

    /** The value. */
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
