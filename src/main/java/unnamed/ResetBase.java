package unnamed;

/**
 * Something that can be reset to its start ({@link ResettableCounter}).
 */
public abstract class ResetBase {
    public abstract void reset();
}
