package unnamed;

/**
 * A catch-up download that was asked for while the app could not take it (kept in SessionState
 * until a browse screen resumes it): the archive or channel it comes from, its start in epoch
 * seconds, its length, its URL and title.
 */
public final class SavedDownloadRequest {
    public final Long archiveId;
    public final Long channelId;
    public final String channelName;
    public final long startTime;
    public final int duration;
    public final String url;
    public final String title;

    public SavedDownloadRequest(Long archiveId, Long channelId, String channelName, long startTime, int duration, String url,
                                String title) {
        this.archiveId = archiveId;
        this.channelId = channelId;
        this.channelName = channelName;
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

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
