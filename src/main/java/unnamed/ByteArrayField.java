package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public final class ByteArrayField extends ByteMessage {
    public byte[] data;

    @Override
    public final void decode(PacketBuffer pb) throws Buffer.BufferException {
        pb.skipBytes(2);

        int cPos = pb.reader.readValue(pb);
        int size = pb.readSize();

        pb.position = cPos;
        byte[] bytes = new byte[size];
        pb.readBytes(size, bytes);
        data = bytes;
    }
}
