/*
 * Immutable value holder for one history entry: an entry id, a channel id, program start and stop
 * in seconds, title, description and last turn-on time. equals, hashCode and toString each cover
 * all seven fields, so equal instances produce equal hashes.
 */
package unnamed;

public class HistoryProgram {
    public final long channelId;
    public final long id;
    public final String programDesc;
    public final long programStartSeconds;
    public final long programStopSeconds;
    public final String programTitle;
    public final long lastTurnOnTime;

    public HistoryProgram(long id, long channelId, long programStartSeconds, long programStopSeconds, String programTitle, String programDesc, long lastTurnOnTime) {
        this.id = id;
        this.channelId = channelId;
        this.programStartSeconds = programStartSeconds;
        this.programStopSeconds = programStopSeconds;
        this.programTitle = programTitle;
        this.programDesc = programDesc;
        this.lastTurnOnTime = lastTurnOnTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryProgram)) {
            return false;
        }
        // Title and description may be null, which is why they go through Equality.areEqual rather
        // than a direct equals call.
        HistoryProgram historyProgram = (HistoryProgram) obj;
        // Longs are compared with ==, and the title and description are compared through
        // Equality.areEqual.
        return this.id == historyProgram.id && this.channelId == historyProgram.channelId && this.programStartSeconds == historyProgram.programStartSeconds && this.programStopSeconds == historyProgram.programStopSeconds && Equality.areEqual(this.programTitle, historyProgram.programTitle) && Equality.areEqual(this.programDesc, historyProgram.programDesc) && this.lastTurnOnTime == historyProgram.lastTurnOnTime;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long channelId = this.channelId;
        long startSeconds = this.programStartSeconds;
        long stopSeconds = this.programStopSeconds;
        // Each long is folded to an int by xoring its high and low 32 bits. For example, id 1
        // gives 1 and channelId 2 gives 2, so the running value starts at 1 * 31 + 2 = 33. The
        // start and stop values are mixed in the same way, then the title and description are
        // combined with multiplier 31.
        int hashString = Strings.combineHash(Strings.combineHash((((((int) (id ^ (id >>> 32))) * 31 + ((int) (channelId ^ (channelId >>> 32)))) * 31 + ((int) (startSeconds ^ (startSeconds >>> 32)))) * 31 + ((int) (stopSeconds ^ (stopSeconds >>> 32)))) * 31, 31, this.programTitle), 31, this.programDesc);
        long lastTurnOnTime = this.lastTurnOnTime;
        // The last turn-on time is added without a further multiplication by 31, which closes the
        // chain.
        return hashString + ((int) (lastTurnOnTime ^ (lastTurnOnTime >>> 32)));
    }

    @Override
    public final String toString() {
        // The result reads as HistoryProgram(id=..., channelId=..., ..., lastTurnOnTime=...), with
        // the fields in declaration order.
        StringBuilder sb = StringFormatter.startBuilder(this.id, "HistoryProgram(id=", ", channelId=");
        sb.append(this.channelId);
        StringFormatter.appendLabeledLong(sb, ", programStartSeconds=", this.programStartSeconds, ", programStopSeconds=");
        StringFormatter.appendLongAndField(sb, this.programStopSeconds, ", programTitle=", this.programTitle);
        sb.append(", programDesc=");
        sb.append(this.programDesc);
        sb.append(", lastTurnOnTime=");
        return StringFormatter.finish(sb, this.lastTurnOnTime, ")");
    }
}
