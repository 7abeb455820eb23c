/*
 * Declares a loader that maps an input object to a value and can be reset.
 */
package unnamed;

public interface ValueLoader extends ChainSlot, ResultFunction {
    Object get(Object input);

    void reset();
}
