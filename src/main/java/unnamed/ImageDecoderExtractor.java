/*
 * Recognises and reads a single still image in either of two containers chosen by type. The
 * constructor picks a HeaderDecoder for WebP when type is 1 and for AVIF otherwise; sniff checks
 * the leading bytes, while init, read and seek hand everything to that decoder whatever the type.
 */
package unnamed;

import java.util.List;

public final class ImageDecoderExtractor implements StreamExtractor {

    public final int type;
    public final ByteSlice buffer;
    public final HeaderDecoder decoder;

    public ImageDecoderExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                // Four bytes hold one unsigned 32-bit word, the unit every sniff comparison reads.
                this.buffer = new ByteSlice(4);
                this.decoder = new HeaderDecoder(-1, -1, "image/webp");
                break;

            default:
                this.buffer = new ByteSlice(4);
                this.decoder = new HeaderDecoder(-1, -1, "image/avif");

        }
    }

    @Override
    public StreamExtractor toExtractor() {
        switch (this.type) {
            case 0:
                return this;

            default:
                return this;
        }
    }

    @Override
    public boolean sniff(MediaInput input) {
        // Type 0 tests for the AVIF signature and every other type for the WebP one, each reading
        // a 4-byte word at a time and returning false at the first mismatch.
        switch (this.type) {
            case 0: {
                InputReader reader = (InputReader)input;
                // The first word, the box size, is skipped so the next word read is the box type.
                reader.skipFully(4, false);
                buffer.skip(4);
                reader.readFully(buffer.data, 0, 4, false);
                // "ftyp" box followed by the "avif" brand
                if (buffer.readUnsignedInt() == 1718909296L) {
                    buffer.skip(4);
                    reader.readFully(buffer.data, 0, 4, false);
                    if (buffer.readUnsignedInt() == 1635150182L) {
                        return true;
                    }
                }
                return false;
            }

            default: {
                buffer.skip(4);

                // WebP starts with the tag itself, so the first word is read directly; the
                // following size word is skipped before the form type.
                InputReader reader = (InputReader)input;
                reader.readFully(buffer.data, 0, 4, false);
                // "RIFF" container holding a "WEBP" chunk
                if (buffer.readUnsignedInt() == 1380533830L) {
                    reader.skipFully(4, false);
                    buffer.skip(4);
                    reader.readFully(buffer.data, 0, 4, false);
                    if (buffer.readUnsignedInt() == 1464156752L) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void init(OutputSink output) {
        switch (this.type) {
            case 0:
                decoder.init(output);
                break;
            default:
                decoder.init(output);
        }
    }

    @Override
    public int read(MediaInput input, LastSeenTracker seekPosition) {
        switch (this.type) {
            case 0:
                return decoder.read(input, seekPosition);
            default:
                return decoder.read(input, seekPosition);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (this.type) {
            case 0:
                decoder.seek(position, timeUs);
                break;
            default:
                decoder.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public List getCodecs() {
        // No codecs are reported for either type; both branches return the shared empty list.
        switch (this.type) {
            case 0: {
                ListCursor emptyCursor = ImmutableArrayList.EMPTY_CURSOR;
                return ArrayBackedList.EMPTY;
            }
            default: {
                ListCursor emptyCursor = ImmutableArrayList.EMPTY_CURSOR;
                return ArrayBackedList.EMPTY;
            }
        }
    }

    private void clearState() {
    }

    private void resetState() {
    }



}
