package unnamed;

import androidx.fragment.app.FragmentManager;

/** Back stack steps of the main screen. */
public final class BackStackUtils {

    private BackStackUtils() {
    }

    /**
     * Pops the top entry at once and returns its name; null when the stack was empty or the entry
     * has no name.
     */
    public static String popAndGetName(FragmentManager manager) {
        int count = manager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        String name = manager.getBackStackEntryAt(count - 1).getName();
        manager.popBackStackImmediate();
        return name;
    }
}
