package unnamed;

import java.util.Arrays;

/**
 * Reads the header packets of an Ogg stream, then measures audio packets. readPacketHeaders is
 * called once per packet and moves through three stages. First it builds stream info and the seek
 * map, then it folds a metadata packet into that info, and it stops at the first audio frame.
 * reset(true) clears both stages so the next stream starts again from the first one.
 */
public final class OggAudioExtractor extends OggStreamReader {
    public FlacStreamInfo trackOutput2;
    public PendingPage pendingPage;

    @Override
    public final long readGranule(ByteSlice scratch) {
        byte[] bArr = scratch.data;
        // Only packets whose first byte is 0xFF count as audio frames; any other packet gets -1.
        if ((bArr[0] & 255) != 255) {
            return -1L;
        }
        // Takes the top four bits of byte 2; for example 0x69 gives code 6.
        int i2 = (bArr[2] & 255) >> 4;
        if (i2 == 6 || i2 == 7) {
            // Codes 6 and 7 move past 4 bytes and padding before readBlockSamples reads the sample
            // count.
            scratch.skipBytes(4);
            scratch.skipPadding();
        }
        long j = FrameHeaderReader.readBlockSamples(i2, scratch);
        // Rewinds so the caller reads the packet from its start.
        scratch.setPosition(0);
        return j;
    }

    @Override
    public final boolean readPacketHeaders(ByteSlice scratch, long currentFrameStartPosition, TaggedHolder setupCallback) {
        byte[] bArr = scratch.data;
        FlacStreamInfo trackOutput2 = this.trackOutput2;
        if (trackOutput2 == null) {
            // With no stream info yet, the packet is the first header; the format is built from
            // bytes 9 up to the limit, and true asks for more headers.
            FlacStreamInfo flacStreamInfo = new FlacStreamInfo(17, bArr);
            this.trackOutput2 = flacStreamInfo;
            FormatBuilder metadata = flacStreamInfo.toMediaSource(Arrays.copyOfRange(bArr, 9, scratch.limit), null).build();
            metadata.mimeType = MimeTypeUtil.lookup("audio/ogg");
            setupCallback.first = new OggSeekMap(metadata);
            return true;
        } else if ((bArr[0] & 0x7f) == 3) {
            MultiTypeWrapper parseVorbisComments = GroupSorter.parseMetadata(scratch);
            FlacStreamInfo flacStreamInfo2 = this.trackOutput2;
            // Stream info is immutable here, so a new one is built with every old value plus the
            // parsed metadata.
            this.trackOutput2 = new FlacStreamInfo(flacStreamInfo2.minBlockSize, flacStreamInfo2.maxBlockSize, flacStreamInfo2.minFrameSize, flacStreamInfo2.maxFrameSize, flacStreamInfo2.sampleRate, flacStreamInfo2.channels, flacStreamInfo2.bitsPerSample, flacStreamInfo2.totalSamples, parseVorbisComments, flacStreamInfo2.dataTransform);
            PendingPage pendingPage = new PendingPage();
            pendingPage.format = this.trackOutput2;
            pendingPage.metadata = parseVorbisComments;
            // Both granules start at -1, meaning not yet known, until the first audio frame fills
            // in the start.
            pendingPage.granule = -1L;
            pendingPage.endGranule = -1L;
            this.pendingPage = pendingPage;
            return true;
        } else if ((bArr[0] & 255) == 255) {
            PendingPage pendingPage2 = this.pendingPage;
            if (pendingPage2 != null) {
                // The first audio frame's start position becomes the pending page's granule and is
                // handed to the callback.
                pendingPage2.granule = currentFrameStartPosition;
                setupCallback.second = pendingPage2;
            }
            ((OggSeekMap) setupCallback.first).getClass();
            return false;
        } else {
            // Any other packet is skipped, and reading goes on.
            return true;
        }
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // When z is false, the stream info and pending page survive, so header parsing is not
        // repeated.
        if (z) {
            this.trackOutput2 = null;
            this.pendingPage = null;
        }
    }
}
