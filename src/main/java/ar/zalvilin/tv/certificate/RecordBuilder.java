package ar.zalvilin.tv.certificate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a TLS structure from its parts in order. A sized builder writes its parts behind a
 * big-endian length prefix of the given byte count (the vectors of TLS, e.g. a 2-byte length
 * before an extension list); a plain builder writes them as they are. Parts are kept until
 * toByteArray, so a nested builder's length counts what was added to it later as well.
 */
public class RecordBuilder extends ByteSerializable {
    private final int lengthBytes;
    private final List<ByteSerializable> parts = new ArrayList<>();

    private RecordBuilder(int lengthBytes) {
        this.lengthBytes = lengthBytes;
    }

    public static RecordBuilder plain() {
        return new RecordBuilder(0);
    }

    public static RecordBuilder sized(int lengthBytes) {
        return new RecordBuilder(lengthBytes);
    }

    public RecordBuilder put(ByteSerializable part) {
        parts.add(part);
        return this;
    }

    public RecordBuilder put(byte[] bytes) {
        final byte[] copy = bytes.clone();
        parts.add(new ByteSerializable() {
            @Override
            public byte[] toByteArray() {
                return copy.clone();
            }
        });
        return this;
    }

    public RecordBuilder putI8(int value) {
        return put(new byte[]{(byte) value});
    }

    public RecordBuilder putI16(int value) {
        return put(new ShortValueEncoder(value));
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (ByteSerializable part : parts) {
            byte[] bytes = part.toByteArray();
            body.write(bytes, 0, bytes.length);
        }
        int length = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream(lengthBytes + length);
        for (int i = lengthBytes - 1; i >= 0; i--) {
            out.write(length >>> (8 * i));
        }
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }
}
