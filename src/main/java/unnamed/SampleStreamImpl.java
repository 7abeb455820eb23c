/*
 * Serves the items of a Playlist one at a time as media samples, with currentIndex as the read
 * cursor and each sample stamped with the matching entry of timesUs. readData hands over the
 * allocator as the format once, then the serialized items. skipData only moves the cursor forward,
 * and reset swaps in a new playlist while keeping the position.
 */
package unnamed;

public final class SampleStreamImpl implements SampleStream {
    public int currentIndex;
    public boolean appendable;
    public boolean formatSent;
    public final Allocator allocator;
    public Playlist playlist;
    public final MultiTypeWrapper wrapper;
    public long pendingSeekPositionUs;
    public long[] timesUs;

    public SampleStreamImpl(Playlist mediaPeriodId, Allocator allocator, boolean z) {
        this.allocator = allocator;
        this.playlist = mediaPeriodId;
        this.wrapper = new MultiTypeWrapper(21);
        // This sentinel marks that no seek is pending. It is set before reset runs, so the
        // constructor takes the non-seek path, and with currentIndex at 0 the cursor stays at 0.
        this.pendingSeekPositionUs = -9223372036854775807L;
        this.timesUs = mediaPeriodId.timesUs;
        reset(mediaPeriodId, z);
    }

    public final void reset(Playlist mediaPeriodId, boolean z) {
        int i = this.currentIndex;
        long j = -9223372036854775807L;
        // This is the timestamp of the last sample handed out, or the sentinel if nothing has been
        // read yet.
        long j2 = i == 0 ? -9223372036854775807L : this.timesUs[i - 1];
        this.appendable = z;
        this.playlist = mediaPeriodId;
        long[] jArr = mediaPeriodId.timesUs;
        this.timesUs = jArr;
        long j3 = this.pendingSeekPositionUs;
        if (j3 != -9223372036854775807L) {
            this.currentIndex = Defaults4.search(jArr, j3, true);
            // The pending seek is kept only when more samples may be appended and the seek lies
            // past every current timestamp; in every other case it is cleared.
            if (this.appendable && this.currentIndex == this.timesUs.length) {
                j = j3;
            }
            this.pendingSeekPositionUs = j;
            return;
        }
        if (j2 != -9223372036854775807L) {
            this.currentIndex = Defaults4.search(jArr, j2, false);
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(MultiTypeWrapper multiTypeWrapper, InputBuffer buffer, int i) {
        int i2 = this.currentIndex;
        boolean z = i2 == this.timesUs.length;
        // End of stream is checked before the format, so a finished, non-appendable stream reports
        // its end even if no format was ever sent.
        if (z && !this.appendable) {
            buffer.flags = 4;
            return -4;
        }
        // Bit 2 of the flags forces the format to be delivered again.
        if ((i & 2) != 0 || !this.formatSent) {
            multiTypeWrapper.secondary = this.allocator;
            this.formatSent = true;
            return -5;
        }
        if (z) {
            return -3;
        }
        // With bit 1 set the cursor stays put, so the same sample comes back on the next read.
        if ((i & 1) == 0) {
            this.currentIndex = i2 + 1;
        }
        // Bit 4 skips copying the payload, but the timestamp and flags are still filled in.
        if ((i & 4) == 0) {
            byte[] bArrSerializeRecord = this.wrapper.serializeRecord(this.playlist.items[i2]);
            buffer.ensureSpaceForWrite(bArrSerializeRecord.length);
            buffer.data.put(bArrSerializeRecord);
        }
        buffer.timeUs = this.timesUs[i2];
        buffer.flags = 1;
        return -4;
    }

    @Override
    public final int skipData(long j) {
        // Math.max keeps the cursor from moving back. At index 3 with a search result of 1,
        // nothing is skipped and 0 is returned.
        int iMax = Math.max(this.currentIndex, Defaults4.search(this.timesUs, j, true));
        int i = iMax - this.currentIndex;
        this.currentIndex = iMax;
        return i;
    }
}
