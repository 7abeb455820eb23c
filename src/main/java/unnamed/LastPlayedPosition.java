/*
 * Immutable record of a playback position in milliseconds for a channel and program start, along
 * with its last update time. Instances compare by value, field by field.
 */
package unnamed;

public final class LastPlayedPosition {
    public final long channelId;
    public final long programStartSeconds;
    public final long positionMs;
    public final long lastUpdateTime;

    public LastPlayedPosition(final long channelId, final long programStartSeconds, final long positionMs, final long lastUpdateTime) {
        this.channelId = channelId;
        this.programStartSeconds = programStartSeconds;
        this.positionMs = positionMs;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal only when all four longs match; the same instance returns true at once.
        if (this != o) {
            if (!(o instanceof LastPlayedPosition)) {
                return false;
            }
            final LastPlayedPosition lastPlayedPosition = (LastPlayedPosition) o;
            if (this.channelId != lastPlayedPosition.channelId || this.programStartSeconds != lastPlayedPosition.programStartSeconds || this.positionMs != lastPlayedPosition.positionMs || this.lastUpdateTime != lastPlayedPosition.lastUpdateTime) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long channelId = this.channelId;
        final long programStartSeconds = this.programStartSeconds;
        final long positionMs = this.positionMs;
        final long lastUpdateTime = this.lastUpdateTime;
        // Each long is folded to an int by XOR of its high and low halves, then combined in field
        // order with multiplier 31. Example: channelId 5 and all others 0 give
        // ((5*31+0)*31+0)*31+0 = 148955.
        return (((int) (channelId ^ channelId >>> 32) * 31 + (int) (programStartSeconds ^ programStartSeconds >>> 32)) * 31 + (int) (positionMs ^ positionMs >>> 32))
                * 31 + (int) (lastUpdateTime >>> 32 ^ lastUpdateTime);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LastPlayedPosition(id=");
        // The id shown is always the constant 0, since the class holds no id field.
        stringBuilder.append(0L);
        stringBuilder.append(", channelId=");
        stringBuilder.append(this.channelId);
        stringBuilder.append(", programStartSeconds=");
        stringBuilder.append(this.programStartSeconds);
        stringBuilder.append(", positionMs=");
        stringBuilder.append(this.positionMs);
        stringBuilder.append(", lastUpdateTime=");
        stringBuilder.append(this.lastUpdateTime);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
