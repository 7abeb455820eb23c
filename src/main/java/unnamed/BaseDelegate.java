package unnamed;

/**
 * A delegate over an observed value and its resources; its subclass says whether it is enabled
 * ({@link AlwaysTrueDelegate} always is).
 */
public abstract class BaseDelegate {
    public final Completer completer;
    public final ResourceHolder resources;

    public BaseDelegate(Completer completer, ResourceHolder resources) {
        this.completer = completer;
        this.resources = resources;
    }

    public abstract boolean isEnabled();
}
