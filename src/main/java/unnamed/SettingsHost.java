/*
 * Adds nothing to RandomAccessList; it serves only as a named type.
 */
package unnamed;

public interface SettingsHost extends RandomAccessList {
}
