package unnamed;

/**
 * The steps that data classes' generated hashCode and toString share.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Adds a string field's hash (0 for null) to the running hash, then multiplies by factor. */
    public static int mixHash(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends four parts in order (a field value, the next label, its value, the next label). */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
