package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * What a local folder of the storage browser shows, as its SMB listing does: no hidden files,
 * every folder, and files only outside directoriesOnly mode and with one of the extensions.
 */
public final class ExtensionFilter implements FileFilter {
    public final StorageBrowser browser;

    public ExtensionFilter(StorageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden()) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        return !this.browser.directoriesOnly && GeneralUtils.endsWithAny(file.getName(), this.browser.extensions);
    }
}
