/*
 * Deletes one named file from the Context's private app files; delete is synchronized, so two
 * calls on the same FileStore run one after the other.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FileStore {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void delete() {
        context.deleteFile(fileName);
    }
}
