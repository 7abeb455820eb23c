/*
 * Filename filter that accepts names starting with the prefix followed by a dot; e.g. prefix "log"
 * accepts "log.txt" but not "logs.txt".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String fileNamePrefix;

    public PrefixFileFilter(String targetName) {
        this.fileNamePrefix = targetName;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(this.fileNamePrefix.concat("."));
    }
}
