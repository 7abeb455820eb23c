package unnamed;

/**
 * The settings of one playlist that an update reads (PlaylistLoader's short query): where it comes
 * from, whether it is on and updated automatically and how often, what it brings in, its server
 * time zone and limits, its logo and catchup choices and the user agent of its requests.
 */
public final class PlaylistSummary {
    public final long id;
    public final String name;
    public final String url;
    public final boolean isVod;
    public final boolean isEnabled;
    public final boolean autoUpdate;
    public final int updateIntervalHours;
    public final boolean includeTvChannels;
    public final boolean includeVod;
    public final String serverTimezone;
    public final Long expirationDate;
    public final Integer maxConnections;
    public final LogosPriority logosPriority;
    public final CatchupType catchupType;
    public final CatchupType userCatchupType;
    public final String userAgent;

    public PlaylistSummary(long id, String name, String url, boolean isVod, boolean isEnabled, boolean autoUpdate,
                           int updateIntervalHours, boolean includeTvChannels, boolean includeVod, String serverTimezone,
                           Long expirationDate, Integer maxConnections, LogosPriority logosPriority,
                           CatchupType catchupType, CatchupType userCatchupType, String userAgent) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.isVod = isVod;
        this.isEnabled = isEnabled;
        this.autoUpdate = autoUpdate;
        this.updateIntervalHours = updateIntervalHours;
        this.includeTvChannels = includeTvChannels;
        this.includeVod = includeVod;
        this.serverTimezone = serverTimezone;
        this.expirationDate = expirationDate;
        this.maxConnections = maxConnections;
        this.logosPriority = logosPriority;
        this.catchupType = catchupType;
        this.userCatchupType = userCatchupType;
        this.userAgent = userAgent;
    }
}
