/*
 * Immutable record of four FileTime values and a long timestamp, kept in public final fields and
 * typed as both Quad and Expirable.
 */
package unnamed;

import com.hierynomus.msdtyp.FileTime;

public final class TimedQuad implements Quad, Expirable {
    public final FileTime first;
    public final FileTime fourth;
    public final FileTime second;
    public final FileTime third;
    public final long timestamp;

    public TimedQuad(FileTime first, FileTime second, FileTime third, FileTime fourth, long timestamp) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.timestamp = timestamp;
    }
}
