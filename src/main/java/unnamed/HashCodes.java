package unnamed;

/**
 * One step of a generated hashCode: the running hash plus the field's hash, times the multiplier.
 * A data class of fields a, b hashes as {@code combine(a.hashCode() * 31, 31, b)} and so on.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mix(int hash, int multiplier, Object value) {
        return combine(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return combine(hash, multiplier, value);
    }

    public static int accumulate(int hash, int multiplier, Object value) {
        return combine(hash, multiplier, value);
    }
}
