package unnamed;

/**
 * A row of the history list: the watched programme (HistoryProgram) joined with what its row
 * shows of the channel, the logo model and the channel's catch-up hours (HistoryDao.readProgramRows).
 * The names are the ones the history row's readers use (ProgramItemHolder, HistoryLoadCoroutine,
 * ContinuationLambda): startTime/endTime in epoch seconds, watchedAt (last_turn_on_time) in
 * milliseconds, imageUrl the logo model, hasCatchup the catch-up hours (0: none).
 */
public final class ProgramData2 extends HistoryProgram {
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String subtitle;
    public final long watchedAt;
    public final long durationMillis;
    public final ChannelDataSource imageUrl;
    public final int hasCatchup;

    public ProgramData2(long id, long channelId, long startTime, long endTime, String title, String subtitle,
                        long watchedAt, ChannelDataSource imageUrl, int hasCatchup) {
        super(id, channelId, startTime, endTime, title, subtitle, watchedAt);
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.subtitle = subtitle;
        this.watchedAt = watchedAt;
        this.durationMillis = (endTime - startTime) * 1000L;
        this.imageUrl = imageUrl;
        this.hasCatchup = hasCatchup;
    }

    /** Whether the programme is on air now. */
    public final boolean isLiveNow() {
        long now = System.currentTimeMillis() / 1000L;
        return startTime <= now && now < endTime;
    }

    /**
     * Whether the row stands for what plays when no playback reference is stored (the history
     * leaves that one out): the programme still on air (reading).
     */
    public final boolean isFlagged() {
        return isLiveNow();
    }
}
