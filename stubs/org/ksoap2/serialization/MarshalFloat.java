/*
 * Stand-in for ksoap2-android's MarshalFloat (the library is not served here): the marshal for
 * floating point numbers. Registering it on an envelope maps Float, Double and BigDecimal to
 * their XML Schema types, so such values go out typed.
 */
package org.ksoap2.serialization;

public class MarshalFloat {
    /** Registers this marshal's types on the envelope. */
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(SoapSerializationEnvelope.XSD, "float", Float.class);
        envelope.addMapping(SoapSerializationEnvelope.XSD, "double", Double.class);
        envelope.addMapping(SoapSerializationEnvelope.XSD, "decimal", java.math.BigDecimal.class);
    }
}
