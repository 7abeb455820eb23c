/*
 * Marker interface that adds no members to those it inherits from DateTimeNotation.
 */
package unnamed;

public interface ExtendedCallback extends DateTimeNotation {
}
