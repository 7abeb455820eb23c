package unnamed;

/**
 * The recording request a browse screen keeps while the user is asked for storage access or
 * download options: either a channel and programme to record, a catch-up archive to download
 * (URL, start and duration), or an airing recording to stop.
 */
public final class PendingAction {
    public final Long archiveId;
    public final Long channelId;
    public final String channelName;
    public final ContentItem item;
    public final TvGuideRecording recording;
    public final Long startTime;
    public final Integer duration;
    public final String url;
    public final String title;

    /** The last argument is the mask of the arguments left at their defaults; those are null. */
    public PendingAction(Long archiveId, Long channelId, String channelName, ContentItem item, TvGuideRecording recording,
                         Long startTime, Integer duration, String url, String title, int defaults) {
        this.archiveId = archiveId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.item = item;
        this.recording = recording;
        this.startTime = startTime;
        this.duration = duration;
        this.url = url;
        this.title = title;
    }

    public Long getArchiveId() {
        return archiveId;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public ContentItem getItem() {
        return item;
    }

    public TvGuideRecording getRecording() {
        return recording;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
