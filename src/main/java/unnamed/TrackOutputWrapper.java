/*
 * Sits in front of another output and forwards format, data and sample calls to it. When an
 * initial manifest format is given, it is merged into each new format. Once a sample's time
 * reaches endTimeUs, the target is swapped for a discarding output, so that sample and everything
 * after it are dropped. currentOutput starts null, so callers must set it before any format or
 * data call.
 */
package unnamed;

public final class TrackOutputWrapper implements Listener2 {
    public final int trackType;
    public Listener2 currentOutput;
    public final DiscardingOutput discardingOutput = new DiscardingOutput();
    public final Format initialFormat;
    public final Exceptions drmSessionManager;
    public long endTimeUs;
    public Format format;

    public TrackOutputWrapper(int groupIndex, int trackType, Format initialFormat, Exceptions drmSessionManager) {
        this.trackType = trackType;
        this.initialFormat = initialFormat;
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final void format(Format format) {
        // Fails with NullPointerException if drmSessionManager is null.
        drmSessionManager.getClass();
        if (initialFormat != null) {
            format = format.withManifestFormat(initialFormat);
        }
        this.format = format;
        currentOutput.format(format);
    }

    @Override
    public final void seek(long seekTimeUs) {
    }

    @Override
    public final void writeSlice(ByteSlice parsableByteArray, int length, int offset) {
        // offset is not passed on; only length and the slice reach the current output.
        currentOutput.onSlice(length, parsableByteArray);
    }

    @Override
    public final int readStream(TransportDataSource dataReader, int length, boolean allowEndOfInput) {
        return currentOutput.read(dataReader, length, allowEndOfInput);
    }

    @Override
    public final void sampleMetadata(long timeUs, int params_, int expectedSizePremux, int offset, CryptoInfo sampleBindings) {
        // -9223372036854775807L means no end time is set
        if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            // Nothing in this class switches back; e.g. with endTimeUs 5000000, a sample at
            // 5000000 and every later one go to discardingOutput.
            currentOutput = discardingOutput;
        }
        currentOutput.sampleMetadata(timeUs, params_, expectedSizePremux, offset, sampleBindings);
    }

    @Override
    public final int read(TransportDataSource input, int length, boolean allowEndOfInput) {
        return readStream(input, length, allowEndOfInput);
    }

    @Override
    public final void onSlice(int length, ByteSlice bytes) {
        // Delegated to HashUtils.copySlice with this wrapper, the slice and length.
        HashUtils.copySlice(this, bytes, length);
    }

}
