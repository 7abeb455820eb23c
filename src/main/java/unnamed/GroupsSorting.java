package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the groups (or movie and series categories) of a playlist are ordered. The settings screens
 * switch on the ordinal in this order; {@link #code} is the value stored in the *_groups_sorting
 * columns and in the app settings.
 */
public enum GroupsSorting {
    DEFAULT(1),
    BY_PLAYLIST_ORDER(2),
    BY_NAME(3),
    MANUAL(4),
    BY_TIME(5);

    /** Every constant in declaration order, for the look-ups by stored code. */
    public static final List<GroupsSorting> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int code;

    GroupsSorting(int code) {
        this.code = code;
    }
}
