package unnamed;

import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

/**
 * Groups an input class and an output class with a factory: a primitive constructor of the crypto
 * registry (key class, primitive class, and Tink's function that builds the primitive from a key).
 */
public final class CodecClassPair {
    public final Class inputClass;
    public final Class outputClass;
    public final PrimitiveConstructionFunction factory;

    public CodecClassPair(Class inputClass, Class outputClass, PrimitiveConstructionFunction factory) {
        this.factory = factory;
        this.inputClass = inputClass;
        this.outputClass = outputClass;
    }
}
