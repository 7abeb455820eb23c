package unnamed;

/**
 * The view binding property of a screen, as its delegatedProperties array names it: the class
 * that declares it, its name and its getter's signature.
 */
public final class BindingProperty implements ChainSlot {
    public final Class owner;
    public final String name;
    public final String signature;

    public BindingProperty(Class owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
