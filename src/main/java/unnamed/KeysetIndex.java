package unnamed;

/**
 * Finds the keys of a keyset that may have made a ciphertext (by the key id that the ciphertext
 * starts with), in the order to try them.
 */
public interface KeysetIndex {
    Iterable entriesFor(byte[] ciphertext);
}
