/*
 * Builds a MessageLite from a working instance created from a default instance, and hands it out
 * through build or clone. When isImmutable reports true, build and clone first finish the working
 * instance through its schema from ProtoRegistry, and then use that same object. Build also
 * requires the instance to pass MessageLite.isInitialized. ensureMutableCopy replaces the working
 * instance with a fresh one into which the current contents are merged.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzip;

public abstract class MessageLiteBuilder implements Cloneable {
    public final MessageLite defaultInstance;
    public MessageLite instance;

    public MessageLiteBuilder(MessageLite messageLite) {
        this.defaultInstance = messageLite;

        if (messageLite.isImmutable()) {
            Logger2.error("Default instance must be immutable.");
            // Throwing null raises a NullPointerException once the message has been logged.
            throw null;
        }
        this.instance = messageLite.newMutableInstance();
    }

    @Override
    public final Object clone() {
        // The result of dynamicMethod(5) is cast to a builder. The copy then gets this builder's
        // working instance itself, so both builders share one object.
        MessageLiteBuilder messageLiteBuilderNewMutableInstance = (MessageLiteBuilder) this.defaultInstance.dynamicMethod(5);
        MessageLite messageLite = this.instance;
        if (messageLite.isImmutable()) {
            ProtoRegistry protoRegistry = ProtoRegistry.instance;
            protoRegistry.schemaFor(messageLite.getClass()).makeImmutable(messageLite);
            messageLite.makeImmutable();
            messageLite = this.instance;
        }
        messageLiteBuilderNewMutableInstance.instance = messageLite;
        return messageLiteBuilderNewMutableInstance;
    }

    public final MessageLite build() {
        MessageLite messageLiteBuildPartial = this.instance;
        if (messageLiteBuildPartial.isImmutable()) {
            ProtoRegistry protoRegistry = ProtoRegistry.instance;
            protoRegistry.schemaFor(messageLiteBuildPartial.getClass()).makeImmutable(messageLiteBuildPartial);
            messageLiteBuildPartial.makeImmutable();
            messageLiteBuildPartial = this.instance;
        }
        if (MessageLite.isInitialized(messageLiteBuildPartial, true)) {
            return messageLiteBuildPartial;
        }
        throw new zzip();
    }

    public final void ensureMutableCopy() {
        if (this.instance.isImmutable()) {
            return;
        }
        MessageLite messageLiteNewMutableInstance = this.defaultInstance.newMutableInstance();
        MessageLite messageLite = this.instance;
        ProtoRegistry protoRegistry = ProtoRegistry.instance;
        protoRegistry.schemaFor(messageLiteNewMutableInstance.getClass()).mergeFrom(messageLiteNewMutableInstance, messageLite);
        this.instance = messageLiteNewMutableInstance;
    }
}
