/*
 * Carries one stored reminder: the owning channel's id, the programme's start and stop times, and
 * its title and description, each fixed at construction.
 */
package unnamed;

/**
 * A reminder for a programme of a channel, a row of reminders.
 */
public final class ReminderEntity {
    public final long id;
    public final long channelId;
    public final long programStartSeconds;
    public final long programStopSeconds;
    public final String programTitle;
    public final String programDesc;

    public ReminderEntity(long id, long channelId, long programStartSeconds, long programStopSeconds,
                          String programTitle, String programDesc) {
        this.id = id;
        this.channelId = channelId;
        this.programStartSeconds = programStartSeconds;
        this.programStopSeconds = programStopSeconds;
        this.programTitle = programTitle;
        this.programDesc = programDesc;
    }

    /**
     * Returns programStartSeconds as it is, with no unit conversion, so callers get the stored
     * value unchanged.
     */
    public long getStartTime() {
        return programStartSeconds;
    }
}
