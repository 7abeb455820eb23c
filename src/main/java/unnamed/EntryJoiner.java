package unnamed;

/**
 * Joins map entries as key=value pairs with a separator between them (TypedDelegate's
 * appendQueryParams writes them).
 */
public final class EntryJoiner {
    public final String separator;

    public EntryJoiner(String separator) {
        this.separator = separator;
    }

    /** A part as it is written: a CharSequence as it is, anything else by its toString. */
    public static CharSequence toCharSequence(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
