/*
 * Contract that produces ValueItem objects from a float, an int array, or nothing.
 */
package unnamed;

public interface ValueSupplier2 {
    boolean isEnabled();
    ValueItem getEmpty();
    ValueItem fromFloat(float value);
    ValueItem fromIntArray(int[] values);
}
