/*
 * Contract for a container that can be emptied and queried for emptiness.
 */
package unnamed;

public interface Resettable {
    void clear();

    boolean isEmpty();
}
