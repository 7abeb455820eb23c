/*
 * Value object reporting whether the playlist at a given URL updated successfully, with equality
 * and hashing over both fields.
 */
package unnamed;

public final class PlaylistUpdatedEvent {
    public final boolean success;
    public final String playlistUrl;

    public PlaylistUpdatedEvent(String playlistUrl, boolean success) {

        this.success = success;
        this.playlistUrl = playlistUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof PlaylistUpdatedEvent) {
            PlaylistUpdatedEvent event = (PlaylistUpdatedEvent) other;
            if (this.success == event.success) {
                // playlistUrl must be non-null, since equals and hashCode call methods on it
                // directly and would throw NullPointerException.
                boolean sameUrl = this.playlistUrl.equals(event.playlistUrl);
                return sameUrl;
            }
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the result is
        // 31 * Boolean.hashCode(success) + playlistUrl.hashCode().
        int successHash = this.success ? 1231 : 1237;
        return successHash * 31 + this.playlistUrl.hashCode();
    }

    public final String toString() {
        return "PlaylistUpdatedEvent(success=" + this.success + ", playlistUrl=" + this.playlistUrl + ')';
    }
}
