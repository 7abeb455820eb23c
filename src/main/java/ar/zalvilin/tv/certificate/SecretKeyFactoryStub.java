/*
 * Mirrors the static-factory surface of javax.crypto.SecretKeyFactory while keeping only the
 * algorithm name. Each getInstance overload rejects a null algorithm and otherwise returns a new
 * instance regardless of provider, so no NoSuchAlgorithmException or NoSuchProviderException is
 * ever raised despite the signatures. Only generateSecret does real work, and only for
 * SecretKeySpec input.
 */
package ar.zalvilin.tv.certificate;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

public class SecretKeyFactoryStub {
    public final String algorithm;

    /**
     * The SPI and provider arguments are ignored and only the algorithm is stored, which is why
     * getProvider returns null.
     */
    public SecretKeyFactoryStub(SecretKeyFactorySpi keyFacSpi, Provider provider, String algorithm) {
        this.algorithm = algorithm;
    }

    // Only keys that already act as their own key spec are accepted.
    public final SecretKey generateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof SecretKeySpec) {
            return (SecretKeySpec) keySpec;
        } else {
            // Any other spec, such as a PBEKeySpec, yields an unchecked RuntimeException rather
            // than the declared InvalidKeySpecException.
            throw new RuntimeException("not supported");
        }
    }

    public final KeySpec getKeySpec(SecretKey key, Class keySpec) throws InvalidKeySpecException {
        throw new RuntimeException("not supported");
    }

    public final SecretKey translateKey(SecretKey key) throws InvalidKeyException {
        throw new RuntimeException("not supported");
    }

    public static final SecretKeyFactoryStub getInstance(String algorithm) throws NoSuchAlgorithmException {
        if (algorithm == null) {
            throw new NullPointerException();
        }

        return new SecretKeyFactoryStub(null, null, algorithm);
    }

    public static final SecretKeyFactoryStub getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        if (algorithm == null) {
            throw new NullPointerException();
        }

        // The provider name is never read, so a null or unknown name still succeeds.
        return new SecretKeyFactoryStub(null, null, algorithm);
    }

    public static final SecretKeyFactoryStub getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (algorithm == null) {
            throw new NullPointerException();
        }

        return new SecretKeyFactoryStub(null, null, algorithm);
    }

    public final Provider getProvider() {
        return null;
    }

    public final String getAlgorithm() {
        return algorithm;
    }

}
