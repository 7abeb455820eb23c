/*
 * Abstract base for protobuf-style field readers. Subclasses supply the primitive reads, tag
 * handling and limit control, and this class builds message skipping and a ChaCha-style keystream
 * XOR on top of them. The recursionDepth field has two roles: skipMessage uses it as the current
 * nesting depth, and xorStream uses it as the starting block counter. chachaBlock relies on the
 * subclass's readPackedInts to build the 16-word state from the nonce words and the counter.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class ProtoReader {
	public int recursionDepth;
	public Object options;

	/**
	 * A null format, or an index below 0, is logged and then ends in `throw null`, which Java
	 * raises as a NullPointerException. Otherwise the index becomes the starting recursionDepth.
	 */
	public ProtoReader(ParseOptions format, int index) {
		if (format == null) {
			Logger2.error("format options cannot be null");
			throw null;
		}
		if (index >= 0) {
			recursionDepth = index;
			options = format;
		} else {
			Logger2.error("invalid index: " + index);
			throw null;
		}
	}

	public ProtoReader() {}

	// Creates a decoder over the given byte range, limited to its length.
	public static com.google.crypto.tink.shaded.protobuf.u2bdu2c8u2cb newDecoder(byte[] buffer, int offset, int length, boolean immutable) {
		com.google.crypto.tink.shaded.protobuf.u2bdu2c8u2cb decoder = new com.google.crypto.tink.shaded.protobuf.u2bdu2c8u2cb(buffer,
		  offset, length, immutable);
		try {
			// Caps reads at length bytes from the start of the range. The checked
			// InvalidProtocolBufferException this can raise is rethrown unchecked as an
			// IllegalArgumentException.
			decoder.pushLimit(length);
			return decoder;
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public abstract double readDouble();

	public abstract float readFloat();

	public abstract long readInt64();

	public abstract long readSInt64();

	public abstract long readUInt64();

	public abstract int readInt32();

	public abstract int readSInt32();

	public abstract int readUInt32();

	public abstract long readFixed64();

	public abstract int readFixed32();

	public abstract int readSFixed32();

	public abstract boolean readBool();

	public abstract String readString();

	public abstract String readStringBytes();

	public abstract ByteBlock readByteString();

	public abstract void readMessage(MessageBuilder message, Object extensions);

	public abstract ByteView readBytesView() throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
	public abstract long readSFixed64();

	public abstract int readTag();

	public abstract int getLastTag();

	/**
	 * Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. For example, n = 3 gives 3 >>> 1 = 1, then
	 * 1 ^ -1 = -2.
	 */
	public static int decodeZigZag32(int n) {
		return n >>> 1 ^ -(n & 1);
	}

	public static long decodeZigZag64(long n) {
		return n >>> 1 ^ -(n & 1);
	}

	public abstract boolean skipField(int tag) throws IOException;

	/**
	 * Reads tags until it hits tag 0, the end of input, or until skipField returns false, which
	 * ends the enclosing group.
	 */
	public void skipMessage() throws IOException {
		boolean skipped;
		do {
			int tag = readTag();
			if (tag == 0) {
				return;
			}
			int depth = recursionDepth;
			// The depth is checked before it is incremented, so at most 100 levels of nesting are
			// allowed.
			if (depth >= 100) {
				throw new androidx.datastore.preferences.protobuf.InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
			}
			depth++;
			recursionDepth = depth;
			skipped = skipField(tag);
			// Restores the depth after skipField returns, because skipField may recurse back into
			// skipMessage for nested messages.
			recursionDepth--;
		} while (skipped);
	}

	public abstract int pushLimit(int currentLimit) throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException, InvalidProtocolBufferException;

	public abstract void skipRawBytes(int size) throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException, InvalidProtocolBufferException;

	public abstract void popLimit(int limit);

	public abstract int readTagValue();

	public abstract int[] readPackedInts(int[] list, int limit);

	public abstract boolean isAtEnd();

	/**
	 * Produces one 64-byte keystream block. After the rounds on a copy, the original state is
	 * added back word by word, which is the ChaCha feed-forward step. The first 16 words are then
	 * written little-endian.
	 */
	public ByteBuffer chachaBlock(int counter, byte[] nonce) {
		int[] state = readPackedInts(ChaChaUtil.bytesToWords(nonce), counter);
		int[] stateCopy = state.clone();
		ChaChaUtil.chachaRounds(stateCopy);
		for (int i = 0; i < state.length; i++) {
			state[i] += stateCopy[i];
		}
		ByteBuffer tmp = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
		// The int view writes through into tmp's bytes and leaves tmp's position at 0, so the
		// caller reads the block from its start.
		tmp.asIntBuffer().put(state, 0, 16);
		return tmp;
	}

	/** Returns size of the nonce in bytes.  */
	public abstract int getNonceSize();

	public void xorStream(byte[] nonce, ByteBuffer dst, ByteBuffer src) throws GeneralSecurityException {
		if (nonce.length != getNonceSize()) {
			throw new GeneralSecurityException(
			  "The nonce length (in bytes) must be " + getNonceSize());
		}
		int remaining = src.remaining();
		// Example: 130 remaining bytes give fullBlocks = 2 and numBlocks = 3, with the last block
		// XORing 130 % 64 = 2 bytes. When the length is an exact multiple of 64, the final pass
		// XORs 0 bytes.
		int fullBlocks = remaining / 64;
		int numBlocks = fullBlocks + 1;

		// recursionDepth holds the initial block counter here
		for (int i = 0; i < numBlocks; i++) {
			ByteBuffer keyStream = chachaBlock(recursionDepth + i, nonce);
			if (i == fullBlocks) {
				MediaUtils.xorBuffers(dst, src, keyStream, remaining % 64);
			} else {
				MediaUtils.xorBuffers(dst, src, keyStream, 64);
			}
		}
	}
}
