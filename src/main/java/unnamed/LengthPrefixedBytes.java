package unnamed;

import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public final class LengthPrefixedBytes extends SMB2Packet {
    public byte[] data;

    @Override // com.hierynomus.mssmb2.SMB2Packet
    public final void readMessage(SMBBuffer packetBuffer) throws Buffer.BufferException {
        // The two bytes before the offset field are skipped.
        packetBuffer.skip(2);
        int offset = packetBuffer.readUInt16();
        int available = packetBuffer.readUInt32AsInt();
        // With a zero offset, data keeps its previous value, which is null on a fresh instance.
        if (offset > 0) {
            // The read position moves to the offset before the bytes are read.
            packetBuffer.rpos(offset);
            byte[] bArr = new byte[available];
            packetBuffer.readRawBytes(bArr);
            this.data = bArr;
        }
    }
}
