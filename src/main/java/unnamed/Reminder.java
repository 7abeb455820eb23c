package unnamed;

/**
 * One reminder with its channel, as the reminder popup reads it by id (CategoryQueryContinuation,
 * query 1): the programme's times, title and description, and what the channel's logo is loaded
 * from. The logo source exists only when the channel row is there, as in ReminderForList.
 */
public final class Reminder {
    public final long id;
    public final long channelId;
    public final long startTime;
    public final long endTime;
    public final LogosPriority logosPriority;
    public final Integer logoFromPlaylistLength;
    public final Integer logoFromTvgLength;
    public final Long tvgChannelId;
    public final String channelName;
    public final String title;
    public final String description;
    /** The image loader's model for the channel logo; null for a reminder without a channel. */
    public final ChannelDataSource logoUrl;

    public Reminder(long id, long channelId, long startTime, long endTime, LogosPriority logosPriority,
                    Integer logoFromPlaylistLength, Integer logoFromTvgLength, Long tvgChannelId,
                    String channelName, String title, String description) {
        this.id = id;
        this.channelId = channelId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.logosPriority = logosPriority;
        this.logoFromPlaylistLength = logoFromPlaylistLength;
        this.logoFromTvgLength = logoFromTvgLength;
        this.tvgChannelId = tvgChannelId;
        this.channelName = channelName;
        this.title = title;
        this.description = description;
        this.logoUrl = channelName != null
                ? new ChannelDataSource(channelId, channelName, logoFromPlaylistLength, logoFromTvgLength, logosPriority, tvgChannelId)
                : null;
    }
}
