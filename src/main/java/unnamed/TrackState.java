package unnamed;

/**
 * A query's SQL and the arguments bound to it. Arguments are kept by bind index, from 1: kinds
 * says which array holds each one (1 long, 2 string, 3 double, 4 blob, 5 null), so slot 0 of every
 * array is unused.
 */
public final class TrackState {
    public final String target;
    public final int[] kinds;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] bytes;

    public TrackState(String sql, int argCount) {
        this.target = sql;
        int size = argCount + 1;
        this.kinds = new int[size];
        this.longs = new long[size];
        this.doubles = new double[size];
        this.strings = new String[size];
        this.bytes = new byte[size][];
    }
}
