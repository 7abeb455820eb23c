package unnamed;

/**
 * Whether startup task 7 sends the user to the home screen before its UI posts. Reading: nothing in
 * the tree sets it, so it keeps its default (off).
 */
public final class HomeRedirect {
    public static volatile boolean enabled;

    private HomeRedirect() {}
}
