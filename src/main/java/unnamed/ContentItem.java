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
}
