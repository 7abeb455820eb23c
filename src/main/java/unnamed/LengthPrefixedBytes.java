package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public final class LengthPrefixedBytes extends ByteMessage {
    public byte[] data;

    @Override // unnamed.ByteMessage
    public final void decode(PacketBuffer packetBuffer) throws Buffer.BufferException {
        // The two bytes before the length field are skipped.
        packetBuffer.skipBytes(2);
        int length = packetBuffer.lengthReader.readLength(packetBuffer);
        int available = packetBuffer.available();
        // With a zero or negative length, data keeps its previous value, which is null on a fresh
        // instance.
        if (length > 0) {
            // The read limit is set before reading the bytes.
            packetBuffer.readLimit = length;
            byte[] bArr = new byte[available];
            packetBuffer.readFully(available, bArr);
            this.data = bArr;
        }
    }
}
