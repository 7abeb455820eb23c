package unnamed;

/**
 * The state of a recording. {@link #value} is the stored status: migration 9 sets 1 for a start
 * still ahead, 2 while airing, 4 for one that was airing and has ended unfinished, and leaves 3.
 */
public enum RecordingStatus {
    SCHEDULED(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    FAILED(4);

    public final int value;

    RecordingStatus(int value) {
        this.value = value;
    }
}
