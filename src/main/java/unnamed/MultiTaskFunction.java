/*
 * A Mapper whose apply branch is chosen by kind, with payload holding each branch's fixed input
 * and extra holding the call argument. Kind 0 wraps a map entry with an EntryTransformer. Kind 1
 * logs a flag-commit failure. Kind 2 ensures a profile's string list in a map message contains the
 * empty string, then stores the rebuilt list back. Any other kind writes a primary and a secondary
 * state file through the store's storage.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.Collections;

import java.io.IOException;
import java.util.Map;

public final class MultiTaskFunction implements Mapper {

    /**
     * Values other than 0, 1 and 2 all fall through to the state-file write.
     */
    public final int kind;

    public final Object payload;

    public MultiTaskFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object extra) {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) extra;
                EntryTransformer function = (EntryTransformer) this.payload;
                // These getClass calls throw NullPointerException on a null transformer or entry
                // before any wrapper is built.
                function.getClass();
                entry.getClass();
                return new TransformedEntry(entry, function);
            }
            case 1: {
                FlagConfig menuView = (FlagConfig) this.payload;
                Throwable thrown = (Throwable) extra;
                String message = "Failed to commit to updated flags for " + menuView.configName;
                Log.e("MultiTaskFunction", message, thrown);

                // The failure is only logged, not rethrown, and the branch returns null.
                return null;
            }
            case 2: {
                StringListMapMessage scope = (StringListMapMessage) extra;
                LockRegistry lock = SharedLocks.registry;
                String profileId = (String) this.payload;
                // Starts from the profile's existing list, or from the default instance when
                // profileId has no entry, and edits a builder copy of it.
                MessageBuilder profileBuilder = (StringListMessageBuilder) scope.getEntryOrDefault(profileId, StringListMessage.getDefaultInstance())
                        .toBuilder();
                // The empty string is added only when absent, so repeated calls never add a second
                // one.
                if (!Collections.unmodifiableList(((StringListMessage) profileBuilder.instance).getValuesList()).contains("")) {
                    profileBuilder.copyOnWrite();
                    ((StringListMessage) profileBuilder.instance).addValue("");
                }
                MessageBuilder scopeBuilder = (PagingOptionsBuilder) scope.toBuilder();
                profileBuilder.copyOnWrite();
                ((StringListMessage) profileBuilder.instance).setValue("");
                StringListMessage updatedHints = (StringListMessage) profileBuilder.build();
                scopeBuilder.copyOnWrite();
                ((StringListMapMessage) scopeBuilder.instance).getMutableEntriesMap().put(profileId, updatedHints);
                return (StringListMapMessage) scopeBuilder.build();
            }
            default: {
                StateFileStore task = (StateFileStore) this.payload;
                StateUpdate listener = (StateUpdate) extra;

                // A single TaskPool is shared by both write requests.
                TaskPool taskPool = new TaskPool();

                // Writing the state files touches the disk, so allow it on this thread for now.
                StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old)
                        .permitDiskWrites()
                        .build());

                try {
                    // Each file is written under its own lock, primary first and then secondary.
                    // The cached primary is updated only after its write returns.
                    synchronized (StateFileStore.primaryLock) {
                        ProtoStorage persistence = (ProtoStorage) task.storageProvider.get();
                        Uri uri = task.primaryUri;
                        StateMessage message = listener.getPrimary();
                        ProtoWriteRequest updatedMessage = new ProtoWriteRequest(message);
                        updatedMessage.taskPools = new TaskPool[]{taskPool};
                        persistence.write(uri, updatedMessage);
                        task.cachedPrimary = listener.getPrimary();
                    }

                    synchronized (StateFileStore.secondaryLock) {
                        ProtoStorage persistence = (ProtoStorage) task.storageProvider.get();
                        Uri uri = task.secondaryUri;
                        ConfigMessage message = listener.getSecondary();
                        ProtoWriteRequest updatedMessage = new ProtoWriteRequest(message);
                        updatedMessage.taskPools = new TaskPool[]{taskPool};
                        persistence.write(uri, updatedMessage);

                        listener.getSecondary();
                    }
                } catch (IOException e) {
                    // An IOException from either write is rethrown unchecked. If the primary write
                    // fails, the secondary write is never attempted.
                    throw new RuntimeException(e);
                } finally {
                    // Restores the caller's thread policy whether the writes succeeded or not.
                    StrictMode.setThreadPolicy(old);
                }
                return null;
            }
        }
    }
}
