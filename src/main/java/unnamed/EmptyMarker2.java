/*
 * Annotation type with no elements, usable only as a bare marker.
 */
package unnamed;

public @interface EmptyMarker2 {
}
