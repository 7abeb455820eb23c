package unnamed;

/** A record entry that can't be read (RecordReader). */
public final class RecordException extends Exception {
    public RecordException(String message) {
        super(message);
    }
}
