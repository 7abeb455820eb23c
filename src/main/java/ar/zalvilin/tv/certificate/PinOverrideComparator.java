/*
 * Orders PinningEntry objects by overridesPins() alone; equal flags are ties.
 */
package ar.zalvilin.tv.certificate;

import java.util.Comparator;

public class PinOverrideComparator implements Comparator<PinningEntry> {
    public final PinningConfig config;

    public PinOverrideComparator(PinningConfig pinningConfig) {
        config = pinningConfig;
    }

    // Entries that override pins sort before those that don't.
    @Override
    public int compare(PinningEntry first, PinningEntry second) {
        // Override vs. none gives -1 and none vs. override gives 1; matching flags give 0, so a
        // stable sort keeps their input order.
        if (first.overridesPins()) {
            return second.overridesPins() ? 0 : -1;
        }
        return second.overridesPins() ? 1 : 0;
    }
}
