package unnamed;

/**
 * Event of the general settings view model telling whether a backup was written into the chosen
 * folder (FavoriteStateUpdater's mode 0; BackupExtractedEvent is the restore's). Reading: no file
 * holds it; it carries the success as its restore counterpart does.
 */
public final class FavoriteChanged extends BaseSealedOption {
    public final boolean success;

    public FavoriteChanged(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof FavoriteChanged && ((FavoriteChanged) o).success == success);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(success);
    }

    @Override
    public final String toString() {
        return "FavoriteChanged(success=" + success + ")";
    }
}
