/*
 * Stand-in for ksoap2-android's SoapPrimitive (the library is not served here): a leaf value read
 * from a response (an element holding only text). Callers use its toString(), which is that text.
 */
package org.ksoap2.serialization;

public final class SoapPrimitive {
    final String text;

    public SoapPrimitive(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SoapPrimitive && ((SoapPrimitive) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
