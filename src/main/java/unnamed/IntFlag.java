package unnamed;

/** A posted sign-out of a Play services client (TaskRunnable3 type 28): the client's holder. */
public final class IntFlag {
    public final Object target;

    public IntFlag(Object target) {
        this.target = target;
    }
}
