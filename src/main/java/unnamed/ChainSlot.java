package unnamed;

/**
 * A reference to a delegated property, as kept in a class's delegatedProperties array and handed
 * to the property's delegate.
 */
public interface ChainSlot {
}
