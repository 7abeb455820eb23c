/*
 * Declares an annotation with no members; with default retention it is kept in class files but is
 * not readable at runtime.
 */
package unnamed;

public @interface MarkerAnnotation {
}
