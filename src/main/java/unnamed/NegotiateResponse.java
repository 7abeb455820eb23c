/*
 * Parses a negotiate response body from a PacketBuffer field by field, reading multi-byte values
 * with the buffer's own byte order. Most fields are read and discarded. It keeps a set of
 * CapabilityFlag values and two 8-byte arrays wrapped in a PlaylistDatabase.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.EnumSet;

public final class NegotiateResponse extends ByteMessage {
	public PlaylistDatabase serverInfo;

	public EnumSet capabilities;

	@Override
	public final void readFrom(PacketBuffer buf) throws Buffer.BufferException {
		// Each read advances the buffer, so the order and widths of these reads fix which bytes
		// land in which field.
		buf.readUInt16();
		buf.readByte();
		buf.readByte();

		final Endian endian = buf.endian;

		SmbResponse smbResponse = (SmbResponse) LazyFactory.create(endian.readValue(buf), SmbResponse.class, null);

		DisplayUtils.readUInt(buf);
		DisplayUtils.readUInt(buf);
		DisplayUtils.readUInt(buf);
		DisplayUtils.readUInt(buf);

		// Passes over 16 bytes without reading them.
		buf.skip(8);
		buf.skip(8);

		capabilities = LazyFactory.parseFlags(endian.readValue(buf), CapabilityFlag.class);

		buf.readRaw(4);

		final byte[] contextLength = new byte[8];
		buf.readInto(8, contextLength);
		final byte[] hashData = new byte[8];
		buf.readInto(8, hashData);

		serverInfo = new PlaylistDatabase(contextLength, 20, hashData);

		endian.readValue(buf);
		endian.readValue(buf);
	}
}
