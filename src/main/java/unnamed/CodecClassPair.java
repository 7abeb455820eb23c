package unnamed;

/**
 * Groups an input class and an output class with a factory.
 */
public final class CodecClassPair {
    public final Class inputClass;
    public final Class outputClass;
    public final ComponentFactory factory;

    public CodecClassPair(Class inputClass, Class outputClass, ComponentFactory factory) {
        this.factory = factory;
        this.inputClass = inputClass;
        this.outputClass = outputClass;
    }
}
