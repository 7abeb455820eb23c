package unnamed;

/**
 * One programme of the guide, a row of tvg_programs: its guide channel, start and stop in epoch
 * seconds, title and description, and the stored lengths of the two texts.
 */
public final class ContentItem {
    public final long id;
    public final long tvgChannelId;
    public final long startEpochSeconds;
    public final long stopEpochSeconds;
    public final String title;
    public final String desc;
    public final Integer titleLength;
    public final Integer descLength;

    public ContentItem(long id, long tvgChannelId, long startEpochSeconds, long stopEpochSeconds,
                       String title, String desc, Integer titleLength, Integer descLength) {
        this.id = id;
        this.tvgChannelId = tvgChannelId;
        this.startEpochSeconds = startEpochSeconds;
        this.stopEpochSeconds = stopEpochSeconds;
        this.title = title;
        this.desc = desc;
        this.titleLength = titleLength;
        this.descLength = descLength;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startEpochSeconds;
    }

    /** True while the programme airs: from its start up to (not including) its stop. */
    public boolean isLive() {
        long now = System.currentTimeMillis() / 1000;
        return startEpochSeconds <= now && now < stopEpochSeconds;
    }

    /** True before the programme starts: a reminder or a scheduled recording can still be set. */
    public boolean isDownloadable() {
        return System.currentTimeMillis() / 1000 < startEpochSeconds;
    }

    /** True once the programme has ended: it can no longer be recorded as it airs. */
    public boolean isRecordable() {
        return stopEpochSeconds <= System.currentTimeMillis() / 1000;
    }
}
