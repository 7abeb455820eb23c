package ar.zalvilin.core.data.network.parse;

/**
 * The closing steps of a value type's hash code: the running hash takes the next field's hash,
 * is multiplied, and the last field's hash is added, as a data class's hashCode chains them.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int hash, int fieldHash, int multiplier, int lastFieldHash) {
        return (hash + fieldHash) * multiplier + lastFieldHash;
    }
}
