package unnamed;

import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * A reference to a function adapted to another signature (the library's AdaptedFunctionReference),
 * as {@link SetterFunctionRef} names AtomicReference.set for equality.
 */
public final class AdaptedFunctionRef extends AdaptedFunctionReference implements MethodSignature {
    public AdaptedFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
