/*
 * Builds an SMB2 WRITE request whose data comes from a ByteSource2. writeTo lays out the fixed
 * fields, writing the file offset taken from source.position, then streams up to maxWriteUnits 64
 * KiB chunks from the source into the packet, advancing source.position as it goes.
 */
package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;

public final class SmbWriteRequest extends Smb2Request {
    public final SmbFileId fileHandle;
    public final ByteSource2 source;

    public SmbWriteRequest(final SmbDialect dialectRevision,
                           final SmbFileId fileHandle,
                           final long sessionId,
                           final long treeId,
                           final ByteSource2 source,
                           final int length) {
        // Caps the payload at what the source still holds; e.g. length 100000 with 40000 bytes
        // left gives 40000.
        super(49, dialectRevision, SmbCommand.SMB2_WRITE, sessionId, treeId, Math.min(length, source.bytesLeft()));
        this.fileHandle = fileHandle;
        this.source = source;
    }

    @Override
    public final void writeTo(final PacketBuffer buffer) {
        buffer.writeUInt16(structureSize);
        // Data offset 112 is the 64-byte SMB2 header plus the 48-byte fixed WRITE body, so the
        // data starts right after these fields.
        buffer.writeUInt16(112);

        int maxPayload = maxPayloadSize;
        // Length field is the payload cap limited to the session's write units times 64 KiB; e.g.
        // a cap of 40000 with 2 units gives 40000.
        buffer.writeUInt32(Math.min(maxPayload, ((SessionState) state).maxWriteUnits * 65536));
        // The file offset is written from the source position before the loop below moves it
        // forward.
        buffer.offsetWriter.write(buffer, source.position);
        fileHandle.writeTo(buffer);
        buffer.writeUInt32(0L);
        // Remaining-bytes field counts what the source will still hold after this write, floored
        // at 0; e.g. 100000 left with 65536 sent gives 34464.
        buffer.writeUInt32(
                Math.max(0,
                        source.bytesLeft() - Math.min(maxPayload, ((SessionState) state).maxWriteUnits * 65536))
        );
        // Channel-info offset and length, then flags, are all zero because no channel info
        // follows.
        buffer.writeUInt16(0);
        buffer.writeUInt16(0);
        buffer.writeUInt32(0L);

        // one 64K chunk per write unit
        int chunks = ((SessionState) state).maxWriteUnits;
        int remaining = Math.min(maxPayload, chunks * 65536);
        byte[] buf = new byte[65536];
        for (int i = 0; i < chunks && remaining > 0; i++) {
            try {
                // The last chunk reads only what is left, so no byte leaves the source unsent.
                if (remaining < buf.length) {
                    buf = new byte[remaining];
                }
                // Only the bytes actually read are written, so a short read leaves the tail of buf
                // unused.
                int read = source.read(buf);
                if (read <= 0) {
                    break;
                }
                buffer.writeBytes(read, buf);
                // Advancing position and shrinking remaining after each copy keeps the next read
                // after the bytes already sent.
                source.position += read;
                remaining -= read;
            } catch (IOException e) {
                // Rethrown unchecked because writeTo declares no checked exceptions.
                throw new SMBRuntimeException(e);
            }
        }
    }
}
