/*
 * SMB2 packet whose body is a two-byte structure size followed by two reserved bytes. Reading
 * consumes those four bytes and writing emits them.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public final class Smb2FixedSizeRequest extends SMB2Packet {
    @Override // com.hierynomus.mssmb2.SMB2Packet
    public final void readMessage(SMBBuffer buffer) throws Buffer.BufferException {
        // The structure size is read only to move past it; its value is discarded.
        buffer.readUInt16();
        buffer.skip(2);
    }

    @Override // com.hierynomus.mssmb2.SMB2Packet
    public final void writeTo(SMBBuffer buffer) {
        // structureSize is inherited from SMB2Packet and set through the five-argument
        // constructor.
        buffer.putUInt16(this.structureSize);
        buffer.putReserved(2);
    }

    /**
     * Creates an empty packet, for example one to be filled by readMessage.
     */
    public Smb2FixedSizeRequest() {
    }

    public Smb2FixedSizeRequest(int structureSize, SMB2Dialect smbDialect, SMB2MessageCommandCode channel4, long sessionId, long treeId) {
        super(structureSize, smbDialect, channel4, sessionId, treeId);
    }
}
