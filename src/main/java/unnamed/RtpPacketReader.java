/*
 * Turns each RTP packet payload into one sample on a single output track. createTracks must run
 * before consume. consume writes the payload bytes and sample metadata, with a timestamp scaled
 * from the RTP clock using the base and offset set by seek or by the first packet. A sequence gap
 * is only logged, and the packet is still written.
 */
package unnamed;

import java.util.Locale;

public final class RtpPacketReader implements RtpPayloadConsumer {
    public final RtpContext context;
    public Listener2 trackOutput;
    public long timestampBase;
    public long timestampOffset;
    public int previousSequenceNumber;

    public RtpPacketReader(RtpContext rtpContext) {
        this.context = rtpContext;
        this.timestampBase = -9223372036854775807L;
        this.timestampOffset = 0L;
        // -1 means no packet has been seen yet, which makes consume skip the sequence check for
        // the first packet.
        this.previousSequenceNumber = -1;
    }

    @Override
    public final void seek(long timestampBase, long timestampOffset) {
        this.timestampBase = timestampBase;
        this.timestampOffset = timestampOffset;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, int trackId) {
        this.trackOutput = extractorOutput.track(trackId, 1);
        this.trackOutput.format(this.context.format);
    }

    @Override
    public final void onReceivingFirstPacket(long timestamp) {
        this.timestampBase = timestamp;
    }

    @Override
    public final void consume(ByteSlice byteSlice, long timestamp, int sequenceNumber, boolean rtpMarker) {
        // Throws NullPointerException if createTracks has not assigned the track yet.
        this.trackOutput.getClass();
        if (this.previousSequenceNumber != -1) {
            int expectedSequenceNumber = SequenceUtils.nextSequenceNumber(this.previousSequenceNumber);
            if (sequenceNumber != expectedSequenceNumber) {
                String tag = Defaults4.tag;
                Locale locale = Locale.US;
                Logger.warn("Received RTP packet with unexpected sequence number. Expected: " + expectedSequenceNumber
                        + "; received: " + sequenceNumber + ".");
            }
        }
        long scaleTimestamp = Machine.scaleTimestamp(this.context.clockRate, this.timestampOffset, timestamp, this.timestampBase);
        int length = byteSlice.length();
        this.trackOutput.appendData(length, byteSlice);
        // Each packet becomes one sample covering exactly the payload length just appended.
        this.trackOutput.sampleMetadata(scaleTimestamp, 1, length, 0, null);
        // Recorded after writing, so the next packet is checked against this one even if this one
        // arrived out of order.
        this.previousSequenceNumber = sequenceNumber;
    }
}
