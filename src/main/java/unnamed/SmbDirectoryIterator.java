/*
 * Reads one entry ahead: the constructor decodes the first entry, and each call to next returns
 * the held entry after decoding its successor. hasNext therefore only checks whether an entry is
 * held.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.Iterator;

/**
 * Iterates over the entries decoded from an SMB directory listing buffer,
 * following each entry's offset to the next one until it is zero.
 */
public final class SmbDirectoryIterator implements Iterator {
	
	
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	public TimedUrl nextEntry;

	public final SmbEntryDecoder decoder;

	public int offset;

	public final ByteReader reader;

	@Override
	public final boolean hasNext() {
		return nextEntry != null;
	}

	@Override
	public final Object next() {
		TimedUrl entry = nextEntry;
		if (entry != null) {
			nextEntry = readEntry();
			return entry;
		}
		// When no entry is held, nothing is decoded and control goes to Log2.fail.
		Log2.fail();
		return null;
	}

	public SmbDirectoryIterator(byte[] blob, SmbEntryDecoder SmbEntryDecoder) {
		reader = new ByteReader(blob, true, Encoding.DEFAULT);
		decoder = SmbEntryDecoder;
		offset = 0;
		nextEntry = readEntry();
	}

	public final TimedUrl readEntry() {
		TimedUrl nextEntry = null;
		while (nextEntry == null) {
			try {
				if (offset != -1) {
					reader.position = offset;
					nextEntry = (TimedUrl) decoder.decode(reader);
					// The decoded entry's timestampMillis carries the relative offset to the
					// following entry. For example, offsets 104 and then 0 yield positions 0 and
					// 104, after which offset becomes -1 and reading stops.
					int entryOffset = (int) (nextEntry.timestampMillis);
					if (entryOffset == 0) {
						offset = -1;
					} else {
						offset += entryOffset;
					}
				} else {
					break;
				}
			} catch (Buffer.BufferException buf) {
				// Iterator methods cannot throw checked exceptions, so buffer errors are rethrown
				// unchecked.
				throw new SMBRuntimeException(buf);
			}
		}
		return nextEntry;
	}
}
