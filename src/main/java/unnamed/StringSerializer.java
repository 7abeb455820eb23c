/*
 * Serializer for plain strings: decode reads one string, encode writes one, and all calls share a
 * single descriptor named kotlin.String.
 */
package unnamed;

public final class StringSerializer implements Serializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor STRING_SERIALIZER_DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", StringKind.INSTANCE);

    @Override
    public final Object decode(RequestBuilder requestBuilder) {
        return requestBuilder.readString();
    }

    @Override
    public final void encode(Encoder encoder, Object obj) {
        // A value that is not a String throws ClassCastException here.
        encoder.writeString((String) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return STRING_SERIALIZER_DESCRIPTOR;
    }
}
