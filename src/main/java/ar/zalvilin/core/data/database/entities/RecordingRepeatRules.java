package ar.zalvilin.core.data.database.entities;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;

/**
 * Repeat rules of a recording, stored as JSON in the recording row. The repeat-days screen hands
 * over the checked days as two-letter codes joined by commas ("su,tu"); readers ask whether a
 * {@link DayOfWeek} is among {@link #days}.
 */
public final class RecordingRepeatRules {
    /** Two-letter codes in {@link DayOfWeek} order, Monday first. */
    private static final String[] CODES = {"mo", "tu", "we", "th", "fr", "sa", "su"};

    public final List<DayOfWeek> days;

    public RecordingRepeatRules(String codes) {
        this.days = parseDays(codes);
    }

    /** Turns "su,tu" into [SUNDAY, TUESDAY], keeping the given order; unknown codes are skipped. */
    private static List<DayOfWeek> parseDays(String codes) {
        List<DayOfWeek> result = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (int i = 0; i < CODES.length; i++) {
                if (CODES[i].equals(code.trim())) {
                    result.add(DayOfWeek.of(i + 1));
                }
            }
        }
        return result;
    }
}
