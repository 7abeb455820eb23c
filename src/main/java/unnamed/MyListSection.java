package unnamed;

import com.jkqyt.tivi.R;

/**
 * The sections of the "My list" screen (BrowseFragment), in the order its list shows them; each
 * opens its own screen beside the list (BrowseFragment.showSection).
 */
public enum MyListSection {
    MY_PROGRAMS(R.string.my_programs),
    REMINDERS(R.string.str01fc),
    MY_MOVIES(R.string.my_movies),
    MY_SERIES(R.string.my_series);

    /** The section's name in the list. */
    public final int titleRes;

    MyListSection(int titleRes) {
        this.titleRes = titleRes;
    }
}
