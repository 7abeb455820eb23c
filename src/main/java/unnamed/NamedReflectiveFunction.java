/*
 * Reflective function reference bound to a receiver. Its data is the simple name of that
 * receiver's runtime class.
 */
package unnamed;

public final class NamedReflectiveFunction extends ReflectiveFunctionBase implements ObjectProvider {
    public NamedReflectiveFunction(Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(boundReceiver, owner, name, signature, flags);
    }

    @Override
    public final Marker2 toMarker() {
        ClassKeyFactory.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object getData() {
        // Calls getClass on the receiver field, so that field must be non-null.
        return this.receiver.getClass().getSimpleName();
    }
}
