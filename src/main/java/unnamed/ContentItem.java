package unnamed;

/**
 * One programme of the guide, a row of tvg_programs: its guide channel, start and stop in epoch
 * seconds, title and description, and the stored lengths of the two texts.
 */
public final class ContentItem implements ChannelResolver {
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

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getStartSeconds() {
        return startEpochSeconds;
    }

    @Override
    public long getStopSeconds() {
        return stopEpochSeconds;
    }

    @Override
    public boolean isInRange(long timeSeconds) {
        return startEpochSeconds <= timeSeconds && timeSeconds < stopEpochSeconds;
    }

    /** Whether the programme started within the channel's catch-up window of catchupHours. */
    @Override
    public boolean matches(int catchupHours, boolean flag) {
        return DrawableChecker.matchesRange(startEpochSeconds, stopEpochSeconds, catchupHours, flag);
    }

    /** Minutes left until the stop, counted from now (the arguments are unused, as in the guide's programmes). */
    @Override
    public Integer getScore(Long positionMillis, Long durationMillis) {
        long now = System.currentTimeMillis() / 1000;
        if (now >= stopEpochSeconds || startEpochSeconds > now) {
            return null;
        }
        return (int) ((stopEpochSeconds - now - 1) / 60 + 1);
    }

    /** How far the programme has run now, in percent (0 before its start, 100 after its stop). */
    @Override
    public int getPercent(Long positionMillis) {
        long now = System.currentTimeMillis() / 1000;
        if (now <= startEpochSeconds) {
            return 0;
        }
        if (now >= stopEpochSeconds) {
            return 100;
        }
        return MathUtils.roundToInt((float) (now - startEpochSeconds) / (float) (stopEpochSeconds - startEpochSeconds) * 100.0f);
    }

    /** How far the programme has run now, as a fraction (0 to 1) of its length. */
    public float getProgress(Long positionMillis) {
        return getPercent(positionMillis) / 100.0f;
    }

    public long getStartTime() {
        return startEpochSeconds;
    }

    /** True while the programme airs: from its start up to (not including) its stop. */
    @Override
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
