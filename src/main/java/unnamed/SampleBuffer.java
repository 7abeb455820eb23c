/*
 * Fixed 20-slot float and time arrays with a running sum, count and index.
 */
package unnamed;

public final class SampleBuffer {
    public final float[] values;
    public final long[] times;
    public float sum;
    public int count;
    public int index;

    public SampleBuffer() {
        this.sum = 0.0F;
        this.values = new float[20];
        this.times = new long[20];
    }
}
