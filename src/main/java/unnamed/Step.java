package unnamed;

/**
 * One action that can be run; CompositeAction chains two of them.
 */
public abstract class Step {
    public abstract void invoke();
}
