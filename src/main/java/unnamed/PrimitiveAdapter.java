package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Writes a plain value as itself: kind 0 a String, kind 1 a Boolean (TypeAdapterRegistry's
 * STRING_ADAPTER and BOOLEAN_ADAPTER).
 */
public final class PrimitiveAdapter implements ValueEncoder<Object> {
    public final int kind;

    public PrimitiveAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ValueEncoderContext context) throws IOException {
        if (kind == 0) {
            context.add((String) value);
        } else {
            context.add(((Boolean) value).booleanValue());
        }
    }
}
