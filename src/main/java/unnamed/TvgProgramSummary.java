package unnamed;

/**
 * Where a programme of a guide channel lies in time and how long its title and description are,
 * without the texts themselves.
 */
public final class TvgProgramSummary {
    public final long id;
    public final long startEpochSeconds;
    public final long stopEpochSeconds;
    public final int titleLength;
    public final int descLength;

    public TvgProgramSummary(long id, long startEpochSeconds, long stopEpochSeconds, int titleLength, int descLength) {
        this.id = id;
        this.startEpochSeconds = startEpochSeconds;
        this.stopEpochSeconds = stopEpochSeconds;
        this.titleLength = titleLength;
        this.descLength = descLength;
    }
}
