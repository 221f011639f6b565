/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): j is a leaf value read from a response (an element holding only text). Callers use
 * its toString(), which is that text.
 */
package b.a.a;

public final class j {
    final String text;

    public j(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j && ((j) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
