/*
 * Checked exception that adds no fields, messages or constructors beyond the implicit default.
 */
package unnamed;

public final class DataException extends Exception {
}
