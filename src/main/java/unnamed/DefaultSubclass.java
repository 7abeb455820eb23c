/*
 * A final subclass of FlagsBase that adds no members of its own.
 */
package unnamed;

public final class DefaultSubclass extends FlagsBase {
}
