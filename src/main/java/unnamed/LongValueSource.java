/*
 * Abstract source of a single long value.
 */
package unnamed;

public abstract class LongValueSource {
    public abstract long getValue();
}
