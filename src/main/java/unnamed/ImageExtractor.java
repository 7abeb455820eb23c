/*
 * Wraps a format-specific extractor chosen at construction and forwards each extractor call to it,
 * dispatching on type. The first constructor picks a PNG or BMP header decoder. The second sets
 * type 2 and picks a JPEG header decoder or a NullExtractor from a flag bit. Types 0 and 1 call
 * the HeaderDecoder directly, and other types go through the StreamExtractor interface.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public final class ImageExtractor implements StreamExtractor {

    /**
     * Stored exactly as passed to the first constructor, so values other than 0, 1 or 2 are
     * possible; those values take the default branches.
     */
    public final int type;
    public final StreamExtractor delegate;

    public ImageExtractor(byte unused, int type) {
        this.type = type;
        // Only 1 selects the PNG decoder; 0 and any other value fall through to the BMP decoder.
        switch (type) {
            case 1:
                this.delegate = new HeaderDecoder(0x8950, 2, "image/png");
                return;
            default:
                this.delegate = new HeaderDecoder(0x424D, 2, "image/bmp");
                return;
        }
    }

    public ImageExtractor(int flags) {
        this.type = 2;
        // Bit 0 of flags turns on JPEG; when that bit is clear, the delegate is a NullExtractor.
        if ((flags & 1) != 0) {
            this.delegate = new HeaderDecoder(0xFFD8, 2, "image/jpeg");
        } else {
            this.delegate = new NullExtractor();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // The casts in cases 0 and 1 hold because only the first constructor yields those types,
        // and it always builds a HeaderDecoder.
        switch (this.type) {
            case 0:
                ((HeaderDecoder) delegate).seek(position, timeUs);
                break;
            case 1:
                ((HeaderDecoder) delegate).seek(position, timeUs);
                break;
            default:
                delegate.seek(position, timeUs);
                break;
        }
    }

    @Override
    public StreamExtractor unwrap() {
        return this;
    }

    @Override
    public boolean sniff(ByteSource source) throws EOFException {
        switch (this.type) {
            case 0:
                return ((HeaderDecoder) delegate).sniff(source);
            case 1:
                return ((HeaderDecoder) delegate).sniff(source);
            default:
                return delegate.sniff(source);
        }
    }

    @Override
    public void release() {
        // Types 0 and 1 never call release on their HeaderDecoder; only other types release the
        // delegate.
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (this.type) {
            case 0:
                ((HeaderDecoder) delegate).init(output);
                break;
            case 1:
                ((HeaderDecoder) delegate).init(output);
                break;
            default:
                delegate.init(output);
                break;
        }
    }

    @Override
    public int read(ByteSource source, LastSeenTracker tracker) throws IOException {
        switch (this.type) {
            case 0:
                return ((HeaderDecoder) delegate).read(source, tracker);
            case 1:
                return ((HeaderDecoder) delegate).read(source, tracker);
            default:
                return delegate.read(source, tracker);
        }
    }

    @Override
    public List getFormats() {
        // Reading the field initializes its class.
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        // Every type gets the same empty list, whatever the delegate is.
        switch (this.type) {
            case 0:
                return ImmutableArrayList.EMPTY;
            case 1:
                return ImmutableArrayList.EMPTY;
            default:
                return ImmutableArrayList.EMPTY;
        }
    }

    private void clearPending() {
    }

    private void resetState() {
    }
}
