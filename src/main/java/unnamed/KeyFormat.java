/*
 * Protobuf-lite message with two int fields, version_ as field 1 and keySize_ as field 2. A static
 * block registers a shared default instance. dynamicMethod answers the runtime's requests from
 * that instance: field layout, new instances, builders, the default and a lazily built parser.
 * parseFrom and newBuilder both start from DEFAULT_INSTANCE, so the static block must run before
 * either is used.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyFormat extends GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile Marker PARSER;
    private int version_;
    private int keySize_;

    static {
        // Registering the default instance lets the protobuf runtime find it by class when parsing
        // or building.
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    // Dispatches on the protobuf method tag.
    @Override
    public final Object dynamicMethod(int i) {
        Marker marker;
        switch(StringFormatter.getTag(i)){
            case 0 : {
                return (byte) 1;
            }
            case 2 : {
                // The field names must match the declared fields, because the runtime resolves
                // them on this class when building its schema.
                Object[] objArr = new Object[2];
                objArr[0] = "version_";
                objArr[1] = "keySize_";
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 : {
                return new KeyFormat();
            }
            case 4 : {
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            }
            case 5 : {
                return DEFAULT_INSTANCE;
            }
            case 6 : {
                // Double-checked locking on the volatile PARSER. The second read inside the lock
                // stops two threads from each installing a parser, so at most one is created.
                Marker marker2 = PARSER;
                if (marker2 == null) {
                    synchronized (KeyFormat.class) {
                        marker2 = PARSER;
                        if (marker2 == null) {
                            ParserImpl parserImpl = new ParserImpl();
                            Marker marker5 = parserImpl;
                            PARSER = parserImpl;
                            marker2 = marker5;
                        }
                    }
                }
                marker = marker2;
                return marker;
            }
            default : {
                // Any tag without a case ends in a NullPointerException from throwing null.
                throw null;
            }
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Writes keySize_ straight onto the given instance. The class has no instance setter, so
     * changes go through this static.
     */
    public static void setKeySize(KeyFormat keyFormat, int i) {
        keyFormat.keySize_ = i;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses bytes against the default instance's schema. Malformed input raises
     * InvalidProtocolBufferException.
     */
    public static KeyFormat parseFrom(ByteSequence byteSequence, ExtensionRegistryLite extensionRegistry2) throws InvalidProtocolBufferException {
        return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteSequence, extensionRegistry2);
    }
}
