/*
 * Parses an SMB2 message body that carries a byte blob. Two leading bytes are skipped, then a
 * 16-bit offset and a 32-bit length are read, and that many bytes from the offset are copied into
 * data.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public final class ByteArrayField extends SMB2Packet {
    public byte[] data;

    @Override
    public final void readMessage(SMBBuffer pb) throws Buffer.BufferException {
        pb.skip(2);

        int cPos = pb.readUInt16();
        int size = pb.readUInt32AsInt();

        // The read position jumps to the offset, so any bytes between the length field and the
        // blob are passed over.
        pb.rpos(cPos);
        byte[] bytes = new byte[size];
        pb.readRawBytes(bytes);
        data = bytes;
    }
}
