/*
 * A sample stream that is always ready and holds no data: skipping consumes nothing, and each read
 * sets flag 4 on the buffer and returns -4.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class EmptyDataReader implements SampleStream {
    @Override
    public final int skipData(long j) {
        return 0;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int readData(MultiTypeWrapper multiTypeWrapper, DecoderInputBuffer inputBuffer, int i) {
        inputBuffer.setFlags(4);
        return -4;
    }
}
