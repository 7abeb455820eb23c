/*
 * Writes a map entry as two fields, "key" then "value", through one shared INSTANCE. The field
 * descriptors are built once in the static initializer. encode casts the source to MapEntry and
 * the sink to ValueWriter, so other types throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryEncoder implements Writer2 {
    public static final MapEntryEncoder INSTANCE;
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;

    static {
        MapEntryEncoder encoder = new MapEntryEncoder();
        INSTANCE = encoder;
        String keyName = "key";
        FieldDescriptor keyDesc = FieldDescriptor.of(keyName);
        KEY_FIELD = keyDesc;
        String valueName = "value";
        FieldDescriptor valueDesc = FieldDescriptor.of(valueName);
        VALUE_FIELD = valueDesc;
    }

    @Override
    public final void encode(Object source, Object sink) throws IOException {
        MapEntryBase entry = (MapEntryBase) source;
        ValueWriter writer = (ValueWriter) sink;
        MapEntry map = (MapEntry) entry;
        String key = map.key;
        FieldDescriptor keyField = KEY_FIELD;
        writer.writeObject(keyField, key);
        String value = map.value;
        FieldDescriptor valueField = VALUE_FIELD;
        writer.writeObject(valueField, value);
    }
}
