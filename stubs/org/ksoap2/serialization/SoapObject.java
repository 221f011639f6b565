/*
 * Stand-in for ksoap2-android's SoapObject (the library is not served here): an element with a
 * namespace, a name and an ordered list of named properties. Requests are built from it, and
 * every response element that has child elements (or is empty) is read back as one.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace == null ? "" : namespace;
        this.name = name == null ? "" : name;
    }

    /** Adds a property with that name and value; its type follows the value. */
    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        properties.add(info);
        return this;
    }

    /** Adds a property as given. */
    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    /** Adds a nested SOAP object as a property named after it. */
    public SoapObject addSoapObject(SoapObject child) {
        return addProperty(child.name, child);
    }

    /** The value of the property at index; throws IndexOutOfBoundsException past the end. */
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /** How many properties there are. */
    public int getPropertyCount() {
        return properties.size();
    }

    /** The value of the first property with that name; throws RuntimeException if there is none. */
    public Object getProperty(String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name)) {
                return info.value;
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    /** The value of the named property as text (null for a nil value); throws if there is none. */
    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null ? null : value.toString();
    }

    /** The text of an empty element is "", otherwise name{prop=value; ...}. */
    @Override
    public String toString() {
        if (properties.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo info : properties) {
            sb.append(info.name).append('=').append(info.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
