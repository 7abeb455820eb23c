/*
 * Wraps a key so that a missing request value resolves to null and null objects are written as
 * nulls. Equality and hashing defer entirely to the wrapped key.
 */
package unnamed;

public final class WrappedKey implements DescriptorKey {
    public final DescriptorKey delegate;
    public final DescriptorHolder descriptorHolder;

    public WrappedKey(DescriptorKey property) {
        this.delegate = property;
        // The descriptor is wrapped once here. A null property throws, so later hashCode calls
        // never see a null delegate.
        this.descriptorHolder = new DescriptorHolder(property.getDescriptor());
    }

    @Override // unnamed.DescriptorKey
    public final Object resolve(RequestBuilder requestBuilder) {
        // Asks the delegate for a value only when the builder reports one. Otherwise it returns
        // null.
        return requestBuilder.hasValue() ? requestBuilder.get(delegate) : null;
    }

    @Override // unnamed.DescriptorKey
    public final void writeTo(MessageWriter messageWriter, Object obj) {
        // Non-null values are written through the delegate. Null values are written as an explicit
        // null marker.
        if (obj != null) {
            messageWriter.writeObject(this.delegate, obj);
        } else {
            messageWriter.writeNull();
        }
    }

    @Override // unnamed.DescriptorKey
    public final Descriptor getDescriptor() {
        return this.descriptorHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WrappedKey other = (WrappedKey) obj;
        // Two wrappers are equal when their delegates are equal, which matches hashCode.
        if (Equality.areEqual(this.delegate, other.delegate)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
