package unnamed;

import java.io.File;

/**
 * The back-end's file store (Parse's ParseFileController): the HTTP client the downloads go
 * through and the folder the downloaded files are kept in.
 */
public final class FileCache {
    public final PageData client;
    public final File directory;

    public FileCache(PageData client, File directory) {
        this.client = client;
        this.directory = directory;
    }

    /** With the back-end's shared client. */
    public FileCache(File directory) {
        this(AppContextHolder.getInstance().restClient(), directory);
    }
}
