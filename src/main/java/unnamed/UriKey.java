package unnamed;

/**
 * Cache key that wraps one model object, such as a Uri or a poster key: two keys are equal when
 * their objects are equal.
 */
public final class UriKey {
    public final Object object;

    public UriKey(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof UriKey && this.object.equals(((UriKey) o).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
