package unnamed;

import java.security.GeneralSecurityException;

/**
 * Failures of the crypto primitives.
 */
public final class CryptoErrors {
    private CryptoErrors() {
    }

    /** Fails the operation with the given message. */
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
