/*
 * Scales an offset from one span onto another, then backs off by a fixed amount and by a twentieth
 * of the scaled distance; the constructor evaluates this once into total.
 */
package unnamed;

public final class RangeInterpolator {
    public final long afterBlockSize;
    public final long afterOffset;
    public long beforeBlockSize;
    public final long beforeOffset;
    public long left;
    public long right;
    public long target;
    public long total;

    public RangeInterpolator(long j, long j2, long j3, long j4, long j5, long j6) {
        this.beforeOffset = j;
        this.afterOffset = j2;
        this.target = 0;
        this.right = j3;
        this.left = j4;
        this.beforeBlockSize = j5;
        this.afterBlockSize = j6;
        this.total = interpolate(j2, 0, j3, j4, j5, j6);
    }

    public static long interpolate(long j, long j2, long j3, long j4, long j5, long j6) {
        // A target span narrower than two units, or a source span narrower than two, returns the
        // lower bound unchanged.
        if (j4 + 1 >= j5 || j2 + 1 >= j3) {
            return j4;
        }
        long j7 = (long) ((j - j2) * ((float) (j5 - j4) / (j3 - j2)));
        // Example with j=50, j2=0, j3=100, j4=0, j5=1000, j6=10: j7 = 50*10 = 500, then
        // 500+0-10-25 = 465, which lies inside [0, 999].
        return Defaults4.clamp(j7 + j4 - j6 - j7 / 20, j4, j5 - 1);
    }
}
