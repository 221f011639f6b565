/*
 * Stand-in for the SOAP client library the app uses under obfuscated names (a ksoap2-style
 * library): g is the marshal for floating point numbers. Registering it on an envelope maps
 * Float, Double and BigDecimal to their XML Schema types, so such values go out typed.
 */
package b.a.a;

public class g {
    /** Registers this marshal's types on the envelope. */
    public void a(k envelope) {
        envelope.a(k.XSD, "float", Float.class);
        envelope.a(k.XSD, "double", Double.class);
        envelope.a(k.XSD, "decimal", java.math.BigDecimal.class);
    }
}
