package unnamed;

/**
 * The format chunk of a WAV stream, as far as seeking needs it: samples per second and the size
 * of one block of samples for all channels, in bytes.
 */
public final class StreamHeader {
    public final int sampleRate;
    public final int blockAlign;

    public StreamHeader(int sampleRate, int blockAlign) {
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
    }
}
