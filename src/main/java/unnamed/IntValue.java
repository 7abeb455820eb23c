package unnamed;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.lang.annotation.Annotation;

/**
 * A ProtoField made in code: the field number that an encoder's field descriptors carry under
 * ProtoField.class (TimeRangeWriter), with the default int encoding. Equal and hashed as an
 * annotation of the same values is, so descriptors built this way compare equal.
 */
public final class IntValue implements ProtoField {
    public final int tag;

    public IntValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoField)) {
            return false;
        }
        ProtoField other = (ProtoField) obj;
        return this.tag == other.tag() && other.intEncoding() == IntEncoding.DEFAULT;
    }

    /** Annotation.hashCode's rule: the sum over members of (127 * name hash) ^ value hash. */
    @Override
    public int hashCode() {
        return ((127 * "tag".hashCode()) ^ this.tag) + ((127 * "intEncoding".hashCode()) ^ IntEncoding.DEFAULT.hashCode());
    }

    @Override
    public String toString() {
        return "@ProtoField(tag=" + this.tag + ", intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
