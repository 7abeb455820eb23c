/*
 * Value event that records whether a backup extraction succeeded. Equality and hashing depend only
 * on the success flag.
 */
package unnamed;

public final class BackupExtractedEvent extends BaseSealedOption {
    public final boolean success;

    public BackupExtractedEvent(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; otherwise only another BackupExtractedEvent with the same
        // flag is equal.
        if (this != o) {
            if (!(o instanceof BackupExtractedEvent)) {
                return false;
            } else {
                BackupExtractedEvent other = (BackupExtractedEvent) o;
                if (this.success != other.success) {
                    return false;
                }
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // These are the constants Boolean.hashCode uses for true and false, so equal events always
        // hash alike.
        return this.success ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return Strings.concat("BackupExtractedEvent(success=", ")", this.success);
    }
}
