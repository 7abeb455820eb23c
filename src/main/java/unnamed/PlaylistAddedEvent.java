/*
 * Immutable event carrying one success flag, with equality, hash code and text all derived from
 * that flag alone, so two events with the same flag are equal.
 */
package unnamed;

public final class PlaylistAddedEvent {
    public final boolean success;

    public PlaylistAddedEvent(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistAddedEvent)) {
            return false;
        }
        PlaylistAddedEvent other = (PlaylistAddedEvent) obj;
        return this.success == other.success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "PlaylistAddedEvent(success=" + this.success + ")";
    }
}
