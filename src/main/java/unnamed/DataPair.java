/*
 * Holds a BufferingLogHandler and a LogEvent together as one immutable pair of references.
 */
package unnamed;

public final class DataPair {
    public final BufferingLogHandler left;
    public final LogEvent right;

    public DataPair(final BufferingLogHandler left, final LogEvent right) {
        this.left = left;
        this.right = right;
    }
}
