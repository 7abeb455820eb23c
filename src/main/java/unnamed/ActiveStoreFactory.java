/*
 * A zero-argument provider whose kind picks its result: a non-zero kind builds a new StoreState
 * for a file, while kind 0 reads isImporting from the channel's lazily created StoreState.
 * Building first resolves the file's canonical path and records it in the shared PendingResult
 * registry under its lock, failing when the path is already there. The PreferencesFileCallable
 * handed to the StoreState removes that path again. Checked exceptions are rethrown unchecked.
 */
package unnamed;

import java.io.File;
import java.util.Set;
import kotlin.jvm.internal.Lambda;

public final class ActiveStoreFactory extends Lambda implements ObjectProvider {
    public final int kind;
    public final DataChannel channel;

    public ActiveStoreFactory(final DataChannel channel, final int kind) {
        super(0);
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object getData() {
        try {
            final int kind = this.kind;
            if (kind != 0) {
                final PendingResult lazyStore = this.channel.source;
                // The canonical form makes two spellings of one file, such as a/../b and b, share
                // one registry key.
                final File canonicalFile = ((File) ((ObjectProvider) lazyStore.callback).getData()).getCanonicalFile();
                synchronized (PendingResult.lock) {
                    final String absolutePath = canonicalFile.getAbsolutePath();
                    final Set registry = PendingResult.registry;
                    if (registry.contains(absolutePath)) {
                        final String message = "There are multiple DataStores active for the same file: " + absolutePath
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(message);
                    }
                    // Added inside the same lock as the check, so two racing calls cannot both
                    // pass it.
                    registry.add(absolutePath);
                }
                return new StoreState(canonicalFile, lazyStore.source, (StoreSerializer) lazyStore.target.create(canonicalFile), new PreferencesFileCallable(0, canonicalFile));
            }
            return ((StoreState) this.channel.lazyStore.getValue()).isImporting;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from getCanonicalFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
