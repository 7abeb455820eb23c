/*
 * Map key pairing a type with its serialization type; keys are equal when both classes match, the
 * hash combines both, and toString names them by simple name.
 */
package unnamed;

import java.util.Objects;

public final class SerializerKey {
    public final Class serializationType;
    public final Class type;

    /**
     * The second argument becomes serializationType; neither may be null, since equals and
     * toString call methods on both.
     */
    public SerializerKey(Class type, Class cls) {
        this.type = type;
        this.serializationType = cls;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SerializerKey)) {
            return false;
        }
        SerializerKey serializerKey = (SerializerKey) other;
        return serializerKey.type.equals(this.type) && serializerKey.serializationType.equals(this.serializationType);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.serializationType);
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + " with serialization type: " + this.serializationType.getSimpleName();
    }
}
