/*
 * Shared protobuf helpers: a UTF-8 charset, one shared empty byte array, a hash that folds a long
 * into an int, and a null check that passes failures to Errors.fail.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoInternal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        byte[] bytes = EMPTY_BYTE_ARRAY;
        ByteBuffer.wrap(bytes);
        CodedInputStream decoder = CodedInputStream.newInstance(bytes, 0, 0);
        // Runs once when the class loads. If pushing a zero limit on an empty stream throws, the
        // error becomes an IllegalArgumentException and class loading fails.
        try {
            decoder.pushLimit(0);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32, the same as Long.hashCode. For example, 1L << 32
        // hashes to 1.
        return (int) (value ^ (value >>> 32));
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Errors.fail(str);
        }
    }
}
