/*
 * Defines the per-type operations a protobuf lite message relies on: freezing, equality, hashing,
 * the initialization check, merging from a reader or from another message, creating a new
 * instance, writing, and computing serialized size.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2 {
    void makeImmutable(Object object);

    boolean fieldsEqual(androidx.datastore.preferences.protobuf.GeneratedMessageLite self,
            androidx.datastore.preferences.protobuf.GeneratedMessageLite obj);

    int hashFields(androidx.datastore.preferences.protobuf.GeneratedMessageLite self);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, androidx.datastore.preferences.protobuf.u1d77u1d7au2beu1d56 reader,
            ExtensionRegistry extensionRegistry) throws IOException;

    void mergeFrom(Object message, Object other);

    androidx.datastore.preferences.protobuf.GeneratedMessageLite newInstance();

    void writeTo(Object message, SourceHolder writer) throws IOException;

    int getSerializedSize(androidx.datastore.preferences.protobuf.GeneratedMessageLite self);
}
