package unnamed;

/**
 * State of the main navigation bar: collapsed to icons, or expanded with labels.
 */
public enum NavigationMode {
    NAVIGATION_COLLAPSED,
    NAVIGATION_EXPANDED
}
