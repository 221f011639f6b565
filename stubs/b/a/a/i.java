/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): i is a SOAP object, an element with a namespace, a name and an ordered list of
 * named properties. Requests are built from it, and every response element that has child
 * elements (or is empty) is read back as one.
 */
package b.a.a;

import java.util.ArrayList;
import java.util.List;

public class i {
    final String namespace;
    final String name;
    final List<h> properties = new ArrayList<>();

    public i() {
        this("", "");
    }

    public i(String namespace, String name) {
        this.namespace = namespace == null ? "" : namespace;
        this.name = name == null ? "" : name;
    }

    /** Adds a property with that name and value; its type follows the value. */
    public i b(String name, Object value) {
        h info = new h();
        info.h = name;
        info.value = value;
        properties.add(info);
        return this;
    }

    /** Adds a property as given. */
    public i a(h info) {
        properties.add(info);
        return this;
    }

    /** Adds a nested SOAP object as a property named after it. */
    public i a(i child) {
        return b(child.name, child);
    }

    /** The value of the property at index; throws IndexOutOfBoundsException past the end. */
    public Object a(int index) {
        return properties.get(index).value;
    }

    /** How many properties there are. */
    public int a() {
        return properties.size();
    }

    /** The value of the first property with that name; throws RuntimeException if there is none. */
    public Object c(String name) {
        for (h info : properties) {
            if (name.equals(info.h)) {
                return info.value;
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    /** The value of the named property as text (null for a nil value); throws if there is none. */
    public String d(String name) {
        Object value = c(name);
        return value == null ? null : value.toString();
    }

    /** The text of an empty element is "", otherwise name{prop=value; ...}. */
    @Override
    public String toString() {
        if (properties.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name).append('{');
        for (h info : properties) {
            sb.append(info.h).append('=').append(info.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
