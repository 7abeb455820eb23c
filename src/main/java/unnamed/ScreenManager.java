package unnamed;

/**
 * The manager of a group of screens (what ActivityRef names in MultiTypeWrapper's type 28): the
 * screen that owns it, its host, and the dispatcher that tells the registered callbacks of its
 * screens' lifecycle.
 */
public class ScreenManager {
    /** The screen whose children this manager holds; null for the host's own manager. */
    public Screen parent;
    public final ScreenHostCallback host;
    public final MultiTypeWrapper lifecycleDispatcher;

    public ScreenManager(ScreenHostCallback host, Screen parent) {
        this.host = host;
        this.parent = parent;
        this.lifecycleDispatcher = new MultiTypeWrapper(this);
    }
}
