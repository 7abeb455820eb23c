package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public final class Smb2FixedSizeRequest extends ByteMessage {
    @Override // unnamed.ByteMessage
    public final void readMessage(PacketBuffer buffer) throws Buffer.BufferException {
        // The structure size read here is discarded. Only the two reserved bytes after it are
        // skipped.
        buffer.readUInt16();
        buffer.skip(2);
    }

    @Override // unnamed.ByteMessage
    public final void writeTo(PacketBuffer buffer) {
        // Writes the two-byte structure size and then two reserved bytes, four bytes in all.
        buffer.putUInt16(this.structureSize);
        buffer.putReserved(2);
    }

    public Smb2FixedSizeRequest() {
    }

    public Smb2FixedSizeRequest(int structureSize, SmbDialect smbDialect, Channel4 channel4, long sessionId, long treeId) {
        super(structureSize, smbDialect, channel4, sessionId, treeId);
    }
}
