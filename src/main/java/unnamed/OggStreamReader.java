/*
 * Abstract reader state: subclasses parse granule values and header packets, while this class
 * keeps the positions, sample counts, header flags and a state value shared between them. reset
 * rewinds these fields before a new burst or a resumed read.
 */
package unnamed;

import androidx.media3.common.ParserException;

public abstract class OggStreamReader {
    public final PacketBuffer packetBuffer;
    public long startPosition;
    public long payloadPosition;
    public long totalSamples;
    public long lastGranule;
    public Listener2 seeker;
    public boolean hasReadHeaders;
    public TrackOutput trackOutput;
    public ExtractorOutput pageHeader;
    public boolean seekPending;
    public int headerPacketCount;
    public TaggedHolder setupBuffer;
    public int state;

    public OggStreamReader() {
        this.packetBuffer = new PacketBuffer();
        // The setup holder starts as TaggedHolder(0x19, false); reset(true) rebuilds it with the
        // same arguments.
        this.setupBuffer = new TaggedHolder(0x19, false);
    }

    public abstract long readGranule(ByteSlice packet);

    public abstract boolean readPacketHeaders(ByteSlice packet, long position, TaggedHolder setupData) throws ParserException;

    public void setTotalSamples(long totalSamples) {
        this.totalSamples = totalSamples;
    }

    /**
     * With newBurst true, the setup holder, start position and state are reset, with state set to
     * 0; otherwise they are kept and state becomes 1.
     */
    public void reset(boolean newBurst) {
        if(newBurst) {
            this.setupBuffer = new TaggedHolder(0x19, false);
            this.startPosition = 0;
            this.state = 0;
        }
        else {
            this.state = 1;
        }

        // Both paths mark the last granule as unknown (-1) and zero the sample total.
        this.lastGranule = -1;
        this.totalSamples = 0;
    }
}
