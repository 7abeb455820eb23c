package unnamed;

import java.io.File;
import java.util.List;

/**
 * File walks for the migration of Parse's old directory (MultiTypeWrapper type 0).
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** Adds every file under path to files, descending into directories; a missing path adds none. */
    public static void collectFiles(String path, List files) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child.getPath(), files);
            } else {
                files.add(child);
            }
        }
    }
}
