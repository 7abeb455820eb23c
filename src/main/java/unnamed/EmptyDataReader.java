package unnamed;

/**
 * Always ready. Every read sets flag 4 and returns -4, and skip never consumes anything.
 */
public final class EmptyDataReader implements SampleReader {
    @Override
    public final int skip(long j) {
        return 0;
    }

    @Override
    public final void checkError() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int read(MultiTypeWrapper multiTypeWrapper, InputBuffer inputBuffer, int i) {
        inputBuffer.flags = 4;
        return -4;
    }
}
