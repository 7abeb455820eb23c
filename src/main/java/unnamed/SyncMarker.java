/*
 * Declares an empty interface with no methods, so it adds no behavior to classes that implement
 * it.
 */
package unnamed;

public interface SyncMarker {
}
