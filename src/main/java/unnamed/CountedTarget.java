package unnamed;

/**
 * A job that completes once its pending steps are done: counter holds the steps still open, and
 * CountdownRunnable completes it with its payload when the count reaches zero.
 */
public abstract class CountedTarget {
    public int counter;

    public abstract void complete(Object payload);
}
