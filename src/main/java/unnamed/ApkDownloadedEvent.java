/*
 * Immutable event carrying whether an APK download succeeded; two events are equal exactly when
 * their success flags match.
 */
package unnamed;

public final class ApkDownloadedEvent {
    public final boolean success;

    public ApkDownloadedEvent(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApkDownloadedEvent)) return false;
        ApkDownloadedEvent evt = (ApkDownloadedEvent) other;
        return success == evt.success;
    }

    @Override
    public final int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so equal events always hash alike.
        return success ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return Strings.concat("ApkDownloadedEvent(success=", ")",success);
    }
}
