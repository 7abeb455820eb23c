/*
 * Describes a FLAC stream's STREAMINFO values: block and frame size bounds, sample rate, channel
 * count, bit depth and total sample count. Values are either supplied directly or decoded bit by
 * bit from a byte array. The two lookup tables turn rate and depth into small codes, and -1 marks
 * unlisted values. toMediaSource combines these values with the caller's raw metadata bytes and
 * timed metadata into a FormatHolder for an "audio/flac" format.
 */
package unnamed;

import java.nio.ByteOrder;
import java.util.Collections;

public final class FlacStreamInfo {

    public final int maxBlockSize;

    public final int minBlockSize;

    public final int minFrameSize;

    public final int maxFrameSize;

    public final int sampleRate;

    public final int sampleRateCode;

    public final int channels;

    public final int bitsPerSample;

    public final int bitsPerSampleCode;

    public final long totalSamples;

    public final MultiTypeWrapper extraMetadata;

    public final TimedMetadata dataTransform;

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize,
                          int sampleRate, int channels, int bitsPerSample, long totalSamples,
                          MultiTypeWrapper extraMetadata, TimedMetadata dataTransform) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = toSampleRateCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = toBitsPerSampleCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.extraMetadata = extraMetadata;
        this.dataTransform = dataTransform;
    }

    public FlacStreamInfo(int mark, byte[] buffer) {
        // The reader covers the whole array, so mark is a byte offset where the STREAMINFO fields
        // begin; multiplying by 8 converts it to a bit position.
        RangeDecoder dataMask = new RangeDecoder(buffer.length, buffer);
        dataMask.seekBits(mark * 8);
        // Fields are read in STREAMINFO order, and the bit widths are 16, 16, 24, 24, 20, 3, 5 and
        // 36, so the order of these reads must not change.
        this.minBlockSize = dataMask.readBits(16);
        this.maxBlockSize = dataMask.readBits(16);
        this.minFrameSize = dataMask.readBits(24);
        this.maxFrameSize = dataMask.readBits(24);
        this.sampleRate = dataMask.readBits(20);
        this.sampleRateCode = toSampleRateCode(this.sampleRate);
        // The 3-bit field stores channels minus one: bits 001 give 2 channels.
        this.channels = dataMask.readBits(3) + 1;
        // The 5-bit field stores bits per sample minus one: 01111 gives 16, which maps to code 4.
        this.bitsPerSample = dataMask.readBits(5) + 1;
        this.bitsPerSampleCode = toBitsPerSampleCode(this.bitsPerSample);
        this.totalSamples = dataMask.readBitsLong(36);
        this.extraMetadata = null;
        this.dataTransform = null;
    }

    public long getDurationMicros() {
        // A total of 0 means the length is unknown, and the method then returns one above
        // Long.MIN_VALUE. Example: 441000 samples at 44100 Hz give 441000 * 1000000 / 44100 =
        // 10000000 microseconds. A 36-bit total times one million still fits in a long. A
        // sampleRate of 0 with a nonzero total throws ArithmeticException.
        return this.totalSamples == 0 ? -9223372036854775807L :  ((this.totalSamples * 1000000L) / this.sampleRate);
    }

    public FormatHolder toMediaSource(byte[] binaryMetadata, TimedMetadata extraMetadata) {
        // Set the last-metadata-block flag.
        binaryMetadata[4] = (byte) 0x80;
        // A non-positive maxFrameSize becomes -1, meaning no known maximum input size.
        int maxInputSize =  ((this.maxFrameSize <= 0 ? -1 : this.maxFrameSize));
        // When dataTransform is set, the caller's metadata is appended to a copy of it; otherwise
        // the caller's metadata is used alone and may be null.
        TimedMetadata allMetadata = ((this.dataTransform != null ? this.dataTransform.copyWithAppended(extraMetadata) : extraMetadata));

        FormatBuilder format2 = new FormatBuilder();
        format2.sampleMimeType = MimeTypeUtil.normalize("audio/flac");
        format2.maxInputSize = maxInputSize;
        format2.channelCount = this.channels;
        format2.sampleRate = this.sampleRate;
        String defaultName = Defaults4.DEFAULT_NAME;
        // The PCM encoding is derived from bitsPerSample in little-endian byte order.
        format2.pcmEncoding = Defaults4.pcmEncoding(this.bitsPerSample, ByteOrder.LITTLE_ENDIAN);
        format2.initializationData = Collections.singletonList(binaryMetadata);
        format2.metadata = allMetadata;
        return new FormatHolder(format2);
    }

    /**
     * Only depths 8, 12, 16, 20, 24 and 32 have codes: 1, 2, 4, 5, 6 and 7. Every other depth,
     * including 9 to 11, gives -1.
     */
    public static int toBitsPerSampleCode(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8:
                return 1;
            case 9:
            case 10:
            case 11:
            default:
                return -1;
            case 12:
                return 2;
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                return -1;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            case 32:
                return 7;
        }
    }

    /**
     * Maps eleven listed rates to codes from 1 to 11. For example, 44100 gives 9 and 88200 gives
     * 1. Any other rate gives -1.
     */
    public static int toSampleRateCode(int sampleRate) {
        switch (sampleRate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }
}
