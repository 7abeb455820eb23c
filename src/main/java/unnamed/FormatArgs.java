/*
 * Mutable holder pairing an argument array with a TagValue.
 */
package unnamed;

public final class FormatArgs {
    public Object[] args;
    public TagValue source;
}
