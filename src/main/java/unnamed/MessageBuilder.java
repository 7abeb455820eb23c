/*
 * Builds a protobuf-lite message from an immutable default instance and a working instance.
 * buildPartial freezes the working instance in place and returns it, so later writes must first
 * call ensureMutable, which swaps in a mutable copy. build adds an initialization check on top of
 * buildPartial, and clone gives a new builder the same frozen instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class MessageBuilder implements Cloneable {

    public final androidx.datastore.preferences.protobuf.GeneratedMessageLite defaultInstance;
    public androidx.datastore.preferences.protobuf.GeneratedMessageLite instance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance is rejected: the error is logged, then throw null raises a
        // NullPointerException.
        if (defaultInstance.isMutable()) {
            Logger2.error("Default instance must be immutable.");
            throw null;
        }
        instance = defaultInstance.newMutableInstance();
    }

    @Override
    public final Object clone() {
        // The copy shares this builder's now-frozen instance, and each side copies it only on its
        // own next ensureMutable.
        MessageBuilder cloned = (MessageBuilder) defaultInstance.dynamicMethod(5);
        cloned.instance = this.buildPartial();
        return cloned;
    }

    public final GeneratedMessageLite build() {
        final GeneratedMessageLite result = buildPartial();
        // A message that fails the initialization check is rejected; buildPartial has already
        // frozen it anyway.
        if (!GeneratedMessageLite.isInitialized(result, true)) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    // Replaces a frozen instance with a mutable copy of it.
    public final void ensureMutable() {
        if (!instance.isMutable()) {
            // The frozen original may already be held by build results or clones, so its fields
            // are merged into a fresh instance instead of being changed.
            final androidx.datastore.preferences.protobuf.GeneratedMessageLite mutableInstance = defaultInstance.newMutableInstance();
            final androidx.datastore.preferences.protobuf.GeneratedMessageLite originalInstance = instance;
            SchemaRegistry reg = SchemaRegistry.INSTANCE;
            reg.schemaFor(mutableInstance.getClass())
                    .mergeFrom(mutableInstance, originalInstance);
            instance = mutableInstance;
        }
    }

    // Freezes the current instance in place and returns it.
    public final androidx.datastore.preferences.protobuf.GeneratedMessageLite buildPartial() {
        // Calling this again on a frozen instance returns the same object without further work.
        if (!instance.isMutable()) {
            return instance;
        }
        androidx.datastore.preferences.protobuf.GeneratedMessageLite current = instance;
        SchemaRegistry reg = SchemaRegistry.INSTANCE;
        // The schema freezes the field data first, and only then is the message itself marked
        // immutable.
        reg.schemaFor(current.getClass())
                .makeImmutable(current);
        (current).makeImmutable();
        return instance;
    }



    /** Logs a warning about an unexpected value: the message, then the value. */
    public static void warn(int value, String message) {
        // The value is joined to the end of the message text with no separator.
        android.util.Log.w("MessageBuilder", message + value);
    }
}
