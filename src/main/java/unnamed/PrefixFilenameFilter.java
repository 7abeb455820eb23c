/*
 * Accepts files whose name begins with the given prefix, ignoring the directory; the match is
 * case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File directory, String filename) {
        return filename.startsWith(this.prefix);
    }
}
