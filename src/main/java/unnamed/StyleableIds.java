/*
 * Groups three arrays of attribute ids as static constants; the abstract class has no other
 * members.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] PRIMARY_ATTRS = {16842927, 16843028, 16843029, 2130969251, 2130969252, 2130969253, 2130969254, 2130969380, 2130970342};
    public static final int[] SECONDARY_ATTRS = {2130969762, 2130969928};
    public static final int[] TERTIARY_ATTRS = {2130968962, 2130969761};
}
