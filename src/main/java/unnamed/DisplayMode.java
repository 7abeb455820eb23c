package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the video fills the screen, saved per channel, movie, series and recording.
 * {@link #code} is the stored display_mode; 1 (UNSET) is the column default and means "not chosen
 * for this item", which the clean-up queries test with display_mode == 1. The aspect ratio screen
 * uses the code as preference key.
 */
public enum DisplayMode {
    UNSET(1),
    NORMAL(2),
    FULL(3),
    ZOOM(4),
    ZOOM_2_35_1(5),
    REDUCED(6),
    RATIO_4_3(7),
    RATIO_16_9(8),
    RATIO_2_35_1(9);

    /** Every constant in declaration order, for the look-ups by stored code. */
    public static final List<DisplayMode> MODE_KIND = Collections.unmodifiableList(Arrays.asList(values()));

    public final int code;

    DisplayMode(int code) {
        this.code = code;
    }
}
