/*
 * Zero-argument action chosen by kind. Kind 0 drops a file's absolute path from the shared
 * PendingResult registry, kind 1 closes a Resource, and any other kind fetches a file from a
 * FileSource and accepts it only with the preferences_pb extension.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFileCallable extends Lambda implements ObjectProvider {
    public final int kind;
    public final Object argument;

    public PreferencesFileCallable(final int kind, final Object argument) {
        super(0);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object getData() {
        final int kind = this.kind;
        if (kind == 0) {
            final Object value = this.argument;
            final File file = (File)value;
            final Object lock = PendingResult.lock;
            synchronized (lock) {
                // Freeing the path lets a new store register the same file later;
                // ActiveStoreFactory passes the canonical file, so the key matches the one it
                // added.
                PendingResult.registry.remove(file.getAbsolutePath());
            }
            return UnitValue.INSTANCE;
        }
        if (kind == 1) {
            ((Resource)this.argument).close();
            return UnitValue.INSTANCE;
        }
        final File file2 = (File)((FileSource)this.argument).get();
        // For example settings.preferences_pb passes, while settings.json fails.
        if (TextUtils2.substringAfter(file2.getName(), '.', "").equals("preferences_pb")) {
            return file2.getAbsoluteFile();
        }
        Preconditions2.throwIllegalStatePair("File extension for file: ", file2, " does not match required extension for Preferences file: preferences_pb");
        return null;
    }
}
