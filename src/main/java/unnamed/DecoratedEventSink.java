/*
 * Marker interface adding no members to RandomAccessList.
 */
package unnamed;

abstract public interface DecoratedEventSink extends RandomAccessList {
}
