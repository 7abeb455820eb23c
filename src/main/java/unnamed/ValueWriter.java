package unnamed;

import java.io.IOException;

/**
 * Sink for typed field values keyed by FieldDescriptor. Each write returns a ValueWriter so calls
 * can be chained, and every write may throw IOException.
 */
public interface ValueWriter {

    ValueWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ValueWriter writeDouble(FieldDescriptor fieldDescriptor, double value) throws IOException;

    ValueWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ValueWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ValueWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
