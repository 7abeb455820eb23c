/*
 * Mutable holder pairing a date with a count; both fields start unset.
 */
package unnamed;

import java.util.Date;

public final class DatedCount {
    public Date date;
    public int count;

    public DatedCount() {
        super();
    }
}
