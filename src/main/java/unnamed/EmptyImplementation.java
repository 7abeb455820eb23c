/*
 * Implements Marker with no members; an instance only carries the type.
 */
package unnamed;

public final class EmptyImplementation implements Marker {
}
