/*
 * Base for runnable actions; reset does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class BaseAction {
    public void reset() {}
    public abstract void run();
}
