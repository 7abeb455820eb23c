package unnamed;

/**
 * A boolean slot that a block shares with the lambdas and continuations it makes (a captured
 * var), as ResultHolder2 does for objects: the data store's "initialization is over" flag that
 * DataUpdater reads, and a step's outcome in SequentialStepsCoroutine.
 */
public final class BoolResultHolder {
    public boolean result;
    public boolean value;

    /** Callers pass 0; every holder starts false. */
    public BoolResultHolder(int unused) {
    }
}
