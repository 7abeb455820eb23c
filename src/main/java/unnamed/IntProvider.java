/*
 * Single-method interface that returns an int on demand.
 */
package unnamed;

public interface IntProvider {
    int getValue();
}
