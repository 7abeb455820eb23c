/*
 * Accepts file names by a prefix chosen with the filter type given at construction. The directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter2 implements FilenameFilter {
    public final int filterType;

    public PrefixFileFilter2(int i) {
        this.filterType = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.filterType) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return str.startsWith("event");
            default:
                // Any type other than 0–2 requires an "event" prefix and no trailing underscore.
                // For example, "event1" passes but "event1_" does not.
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
