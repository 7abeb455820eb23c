package unnamed;

/**
 * A screen as MultiTypeWrapper's lifecycle dispatcher (type 28) sees it: the manager it was added
 * to, whose dispatcher hears of it first, and the lifecycle of its view.
 */
public class Screen {
    /** The manager this screen was added to; null while it is not added. */
    public ScreenManager parentManager;
    /** The lifecycle of the screen's view; a new one for each view the screen makes. */
    public final ViewLifecycle viewLifecycle = new ViewLifecycle();

    public final ScreenManager getParentManager() {
        return parentManager;
    }

    public final ViewLifecycle getViewLifecycle() {
        return viewLifecycle;
    }
}
