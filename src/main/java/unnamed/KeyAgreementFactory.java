package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Makes a key agreement for an algorithm from a given security provider, or from the platform's
 * preferred one when the provider is null.
 */
public interface KeyAgreementFactory {
    Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
