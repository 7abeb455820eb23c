/*
 * Reads a variable-length integer whose byte count, one to eight, is the position of the highest
 * set bit in its first byte, and decodes it from an 8-byte buffer. state lets a call resume after
 * the first byte was read but the rest failed: the kept length is reused and only the remaining
 * bytes are read.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarIntReader {
	public final byte[] buffer;

	public int state = 0; // 0 - read first, 1 - read the rest
	public int length = 0;

	public long readVarint(ExtractorInput source, boolean consume, boolean checkLength, int maxLength) throws IOException {
		if (state == 0) {
			// Returns -1 when readFully reports end of input before the first byte.
			if (!source.readFully(buffer, 0, 1, consume)) return -1;

			int firstByte = buffer[0] & 0xFF;
			length = -1;

			// First byte 0x40: 0x80 is clear and 0x40 is set, so length is 2.
			for (int i = 0; i < 8; i++) {
				if ((firstByte & MASKS[i]) != 0) {
					length = i + 1;
					break;
				}
			}

			// Only a zero first byte has no set bit. In that case it returns 0 and state stays 0.
			if (length == -1) {
				Logger2.warn("No valid varint length mask found");
				return 0;
			}

			state = 1;
		}

		// Returns -2 and resets state, so the next call starts with a new first byte.
		if (length > maxLength) {
			state = 0;
			return -2;
		}

		if (length != 1) {
			source.readFully(buffer, 1, length - 1);
		}

		state = 0;

		return decodeValue(length, checkLength, buffer);
	}

	public static final long[] MASKS = new long[] { 0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1 };

	public static long decodeValue(int length, boolean checkLength, byte[] buf) {
		long value = buf[0] & 0xFFL;

		if (checkLength) {
			// Clears the length bit: bytes 0x40 0x05 decode to 5, or to 0x4005 without
			// checkLength.
			value &= ~MASKS[length - 1];
		}

		for (int i = 1; i < length; i++) {
			value <<= 8;
			value |= buf[i] & 0xFFL;
		}

		return value;
	}

	public VarIntReader() {
		this.buffer = new byte[8];
	}

	public VarIntReader(byte[] buffer, int state, int length) {
		this.buffer = buffer;
		this.state = state;
		this.length = length;
	}
}
