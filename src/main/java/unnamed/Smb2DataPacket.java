/*
 * SMB2 message carrying a byte payload. readFrom parses a capability set and then finds the
 * payload by an offset and a length within the buffer. writeTo emits the structure size, flags,
 * offset, a constant 88 and the payload length, followed by the payload bytes.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.EnumSet;

public final class Smb2DataPacket extends ByteMessage {
    public long offset;
    public byte[] payload;
    public EnumSet capabilities;
    public SmbDialect header;
    public byte flags;

    public Smb2DataPacket() {
    }

    public Smb2DataPacket(int i, SmbDialect smbDialect, Channel4 channel4) {
        super(i, smbDialect, channel4);
    }

    @Override
    public final void readFrom(PacketBuffer packetBuffer) throws Buffer.BufferException {
        // Reading starts after the header; the next three ints are the value turned into the
        // capabilities set, the payload offset and the payload length, in that order.
        packetBuffer.skipHeader();
        Encoding encoding = packetBuffer.encoding;
        this.capabilities = ProgramFactory.create(encoding.readInt(packetBuffer), SmbCapability.class);
        int readInt = encoding.readInt(packetBuffer);
        int readInt2 = encoding.readInt(packetBuffer);
        byte[] bArr;
        // The offset is used as an absolute read position only when the length is positive; a zero
        // or negative length gives an empty array and leaves the read position unchanged. For
        // example, offset 120 with length 16 reads bytes 120 to 135.
        if (readInt2 > 0) {
            packetBuffer.readPosition = readInt;
            bArr = new byte[readInt2];
            packetBuffer.readRawBytes(readInt2, bArr);
        } else {
            bArr = new byte[0];
        }
        this.payload = bArr;
    }

    @Override
    public final void writeTo(PacketBuffer packetBuffer) {
        // The order of these writes is the wire layout, so moving any of them changes what a
        // reader parses.
        packetBuffer.writeInt(this.structureSize);
        this.header.getClass();
        packetBuffer.writeByte((byte) 0);
        packetBuffer.writeByte(this.flags);
        packetBuffer.writeLong(this.offset & 1);
        packetBuffer.writeReserved();
        packetBuffer.writeInt(88);
        byte[] bArr = this.payload;
        // A null payload is written as length 0 and contributes no bytes after the header fields.
        packetBuffer.writeInt(bArr != null ? bArr.length : 0);
        packetBuffer.encoding.writeValue(packetBuffer, 0L);
        byte[] bArr2 = this.payload;
        if (bArr2 != null) {
            packetBuffer.writeRawBytes(bArr2.length, bArr2);
        }
    }
}
