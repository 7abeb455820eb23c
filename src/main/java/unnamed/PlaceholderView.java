/*
 * Concrete subclass that adds no members to ViewTagIterator.
 */
package unnamed;

public final class PlaceholderView extends ViewTagIterator {
}
