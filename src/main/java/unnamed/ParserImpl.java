/*
 * An empty final class whose only trait is implementing Marker.
 */
package unnamed;

public final class ParserImpl implements Marker {
}
