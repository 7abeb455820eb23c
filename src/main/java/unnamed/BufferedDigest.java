/*
 * Gathers input bytes into a 4-byte word buffer and hands each full word to processBlock, keeping
 * a running byte count, while subclasses supply the word processing, length handling and output.
 * finish appends a 0x80 byte and then zeros until the buffer is empty, passes the bit length taken
 * before padding to processLength, and then calls processWord. copyFrom copies the buffer, offset
 * and count so that a copy continues from the same point.
 */
package unnamed;

public abstract class BufferedDigest {
	public final byte[] xBuf = new byte[4];
	public int xBufOff;

	public long byteCount;

	public abstract void processBlock(int offset, byte[] data);

	public abstract int doFinal(int offset, byte[] output);

	public abstract int getDigestSize();

	public final void update(byte[] in, int off, int len) {
		int offset = 0;

		// A negative length is treated as zero.
		len = Math.max(0, len);

		if (xBufOff != 0) {
			while (offset < len) {
				xBuf[xBufOff++] = in[offset + off];
				offset++;

				if (xBufOff == 4) {
					processBlock(0, xBuf);
					xBufOff = 0;
					// Once the partial word is complete, the remaining whole words are read
					// straight from the input.
					break;
				}
			}
		}

		// Rounds the remaining length down to a multiple of 4: len 10 with offset 2 gives (8 & ~3)
		// + 2 = 10, so two words are processed in place.
		int limit = ((len - offset) & ~3) + offset;
		for (; offset < limit; offset += 4) {
			processBlock(off + offset, in);
		}

		while (offset < len) {
			xBuf[xBufOff++] = in[offset + off];
			offset++;
		}

		byteCount += len;
	}

	public abstract void copyState(BufferedDigest other);

	public BufferedDigest() {
		this.xBufOff = 0;
	}

	public BufferedDigest(BufferedDigest t) {
		copyFrom(t);
	}

	public final void copyFrom(BufferedDigest t) {
		System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);

		xBufOff = t.xBufOff;
		byteCount = t.byteCount;
	}

	public abstract BufferedDigest copy();

	public final void updateByte(byte b) {
		xBuf[xBufOff++] = b;

		if (xBufOff == xBuf.length) {
			processBlock(0, xBuf);
			xBufOff = 0;
		}

		byteCount++;
	}

	public final void finish() {
		// Taken before padding so that the padding bytes, which updateByte also counts, are left
		// out.
		long bitLength = (byteCount << 3);

		updateByte((byte) 128);

		while (xBufOff != 0) {
			updateByte((byte) 0);
		}

		processLength(bitLength);

		processWord();
	}

	public abstract void processWord();

	public abstract void processLength(long bitLength);

	/**
	 * Clears the buffered bytes and the byte count.
	 */
	public void reset() {
		byteCount = 0;

		xBufOff = 0;
		for (int i = 0; i < xBuf.length; i++) {
			xBuf[i] = 0;
		}
	}
}
