/*
 * Empty marker interface that declares no methods, so it adds no behaviour.
 */
package unnamed;

public interface Marker15 {
}
