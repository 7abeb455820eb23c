package ar.zalvilin.tv.certificate;

import java.io.ByteArrayOutputStream;

/**
 * Collects one handshake message (a 1-byte type, a 3-byte length, the body) from decrypted record
 * bytes, which may hold part of a message or several. Each append takes bytes up to the end of
 * the current message at most; once a message is ready, the next append starts the next one.
 */
public class HandshakeReassembler {
    private final ByteArrayOutputStream header = new ByteArrayOutputStream(4);
    private ByteArrayOutputStream body = new ByteArrayOutputStream();
    private int msgType;
    private int length = -1;

    public void append(ByteReader reader) {
        if (ready()) {
            header.reset();
            body = new ByteArrayOutputStream();
            length = -1;
        }
        while (length < 0 && reader.hasData()) {
            header.write(reader.popU8());
            if (header.size() == 4) {
                ByteReader h = new ByteReader(header.toByteArray());
                msgType = h.popU8();
                length = h.popU24();
            }
        }
        if (length >= 0) {
            int take = Math.min(length - body.size(), reader.remaining());
            byte[] bytes = reader.pop(take);
            body.write(bytes, 0, bytes.length);
        }
    }

    public boolean ready() {
        return length >= 0 && body.size() == length;
    }

    public int getMsgType() {
        return msgType;
    }

    public ByteReader msgContent() {
        return new ByteReader(body.toByteArray());
    }
}
