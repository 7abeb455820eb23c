/*
 * Value type for a TV guide recording: id, start and stop in epoch seconds, optional channel and
 * program start, and status. It checks whether the recording is airing against the system clock
 * and gives field-by-field equals, hashCode and toString over all six fields.
 */
package unnamed;

public final class TvGuideRecording {
    public final Long channelId;
    public final long id;
    public final Long programStartSeconds;
    public final RecordingStatus status;
    public final long startSeconds;
    public final long stopSeconds;

    public TvGuideRecording(long id, long startSeconds, long stopSeconds, Long channelId, Long programStartSeconds, RecordingStatus status) {
        this.id = id;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.channelId = channelId;
        this.programStartSeconds = programStartSeconds;
        this.status = status;
    }

    public final long getId() {
        return this.id;
    }

    public final Long getProgramStartSeconds() {
        return this.programStartSeconds;
    }

    public final boolean isAiring() {
        // Integer division truncates milliseconds to whole seconds.
        long now = System.currentTimeMillis() / 1000;
        // The interval is half-open: with start 100 and stop 200, it is airing at 100 and 199 but
        // not at 200.
        return this.startSeconds <= now && now < this.stopSeconds;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvGuideRecording)) {
            return false;
        }
        TvGuideRecording tvGuideRecording = (TvGuideRecording) other;
        // Nullable Longs go through Equality.areEqual; status is compared by reference identity.
        return this.id == tvGuideRecording.id && this.startSeconds == tvGuideRecording.startSeconds && this.stopSeconds == tvGuideRecording.stopSeconds && Equality.areEqual(this.channelId, tvGuideRecording.channelId) && Equality.areEqual(this.programStartSeconds, tvGuideRecording.programStartSeconds) && this.status == tvGuideRecording.status;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual multiply-by-31 fold. Each long is reduced to an int by XORing its high
        // and low halves, so id 1L<<32 contributes 1. Null Longs contribute 0.
        int hash = ((((((((int) (this.id ^ (this.id >>> 32))) * 31) + ((int) (this.startSeconds ^ (this.startSeconds >>> 32)))) * 31) + ((int) (this.stopSeconds ^ (this.stopSeconds >>> 32)))) * 31) + (this.channelId != null ? this.channelId.hashCode() : 0)) * 31;
        Long programStart = this.programStartSeconds;
        // status is dereferenced, so a null status makes hashCode throw.
        return ((hash + (programStart != null ? programStart.hashCode() : 0)) * 31) + this.status.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        long id = this.id;
        long startSeconds = this.startSeconds;
        long stopSeconds = this.stopSeconds;
        Long channelId = this.channelId;
        Long programStartSeconds = this.programStartSeconds;
        RecordingStatus recordingStatus = this.status;
        // The printed prefix is RecordingForTvGuide, which differs from the class name.
        StringBuilder sb = new StringBuilder("RecordingForTvGuide(id=");
        sb.append(id).append(", startSeconds=").append(startSeconds);
        sb.append(", stopSeconds=").append(stopSeconds).append(", channelId=").append(channelId);
        sb.append(", programStartSeconds=").append(programStartSeconds).append(", status=").append(recordingStatus);
        sb.append(")");
        return sb.toString();
    }
}
