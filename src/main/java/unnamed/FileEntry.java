package unnamed;

import java.io.File;

/**
 * A crash report queued for sending: its session name and the file it was written to, which is
 * deleted once the report is handed on.
 */
public final class FileEntry {
    public final String name;
    public final File file;

    public FileEntry(String name, File file) {
        this.name = name;
        this.file = file;
    }
}
