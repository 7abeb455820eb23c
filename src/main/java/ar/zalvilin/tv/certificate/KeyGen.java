/*
 * Generates symmetric keys through KeyRegistry, using a KeyGenerator-like API of static
 * getInstance factories, init overloads and generateKey. The algorithm must be known to
 * KeyRegistry. An optional init call then sets a bit size, or passes an Android
 * KeyGenParameterSpec that is read reflectively for its size and keystore alias. generateKey asks
 * KeyRegistry for a key handle. When an alias was set, it also creates a key in AndroidKeyStore
 * and records the alias mapping. The returned StoredSecretKey holds the handle, the algorithm name
 * and the size in bytes.
 */
package ar.zalvilin.tv.certificate;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Locale;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Secret (symmetric) key generator. When initialized with a KeyGenParameterSpec, the key
 * is additionally generated in the AndroidKeyStore under a derived alias.
 */

public final class KeyGen {
    public final String algorithm;
    /**
     * Size in bits; starts at the registry default and is replaced by each successful init.
     */
    public short keySize;
    public AlgorithmParameterSpec keyGenParamsSpec;
    /**
     * Null unless init received a spec; a non-null value makes generateKey also create an
     * AndroidKeyStore key.
     */
    public String alias;

    public KeyGen(String algorithm) throws NoSuchAlgorithmException {
        // The lookup is uppercased with Locale.ROOT, so "aes" and "AES" both pass, while the name
        // is stored as given.
        if (!KeyRegistry.keyAlgoMap.containsKey(algorithm.toUpperCase(Locale.ROOT))) {
            throw new NoSuchAlgorithmException(algorithm + " not found");
        }

        this.algorithm = algorithm;
        // Expects keyDefSizeMap to hold every name in keyAlgoMap; a missing entry ends in a
        // NullPointerException from shortValue.
        this.keySize = KeyRegistry.keyDefSizeMap.get(algorithm.toUpperCase(Locale.ROOT)).shortValue();
    }

    /**
     * The engine and provider arguments are not used.
     */
    private KeyGen(KeyGeneratorSpi spi, Provider provider, String algorithm) throws NoSuchAlgorithmException {
        this(algorithm);
    }

    public static KeyGen getInstance(String algorithm)
        throws NoSuchAlgorithmException {
        return new KeyGen(algorithm);
    }

    /**
     * Both provider overloads ignore the provider and resolve by algorithm alone.
     */
    public static KeyGen getInstance(String algorithm, String provider)
        throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyGen.getInstance(algorithm);
    }

    public static KeyGen getInstance(String algorithm, Provider provider)
        throws NoSuchAlgorithmException {
        return KeyGen.getInstance(algorithm);
    }

    /**
     * Returns the standard name of this <code>KeyGen</code> object.
     *
     * @return the name of the algorithm.
     */
    public final String getAlgorithm() {
        return this.algorithm;
    }

    /**
     * Null, since no Provider backs this class.
     */
    public final Provider getProvider() {
        return null;
    }

    public final SecretKey generateKey() throws Exception {
        byte keyAlgo = KeyRegistry.keyAlgoMap.get(getAlgorithm().toUpperCase(Locale.ROOT)).byteValue();
        // Store type is 1 when an alias is set, otherwise 0.
        byte storeType = (byte) (alias != null ? 1 : 0);
        short trackId = KeyRegistry.genKey(keyAlgo, keySize, storeType);

        if (alias != null) {
            KeyGenerator kg = KeyGenerator.getInstance(algorithm, "AndroidKeyStore");
            String aliasKey = "dcm_" + alias;
            // The suffix is the two bytes of trackId, high byte first, passed to
            // HexUtils.bytesToHex; for example, trackId 258 gives the bytes {1, 2}, so keys with
            // different trackIds get different names under the same dcm_ prefix.
            String aliasName = "dcm_" + alias + "_" + HexUtils.bytesToHex(new byte[] {(byte) (trackId >> 8), (byte) (trackId)});
            // The spec is cloned with the derived alias before init, so the keystore key is
            // created under aliasName rather than under the caller's alias.
            keyGenParamsSpec = KeyStoreAliases.cloneKeyGenParameterSpecWithNewAlias(keyGenParamsSpec, aliasName);
            kg.init(keyGenParamsSpec);
            kg.generateKey();
            // Recorded only after generateKey returns, so a failed keystore generation leaves no
            // mapping.
            KeyStoreAliases.putJcsAliases(aliasKey, aliasName);
        }

        // keySize is in bits; shifting right by 3 gives bytes, so 256 becomes 32.
        return new StoredSecretKey(trackId, getAlgorithm(), keySize >> 3);
    }

    /**
     * Initializes this key generator for a certain keysize.
     *
     * @param keysize the keysize.  This is an algorithm-specific metric,
     * such as modulus length, specified in number of bits.
     * @param random ignored.
     */
    public final void init(int keysize, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        // The random source is dropped; only the size is applied.
        init(keysize);
    }

    public final void init(SecureRandom random) throws InvalidAlgorithmParameterException  {
        // Rejected because this overload supplies no key size.
        throw new InvalidAlgorithmParameterException();
    }

    public final void init(AlgorithmParameterSpec params)
            throws InvalidAlgorithmParameterException {
        init(params, null);
    }

    public final void init(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {

        // Shadows the field; the value reaches the field only through init(int) at the end.
        int keySize;
        // the spec is read reflectively, so it has to be a KeyGenParameterSpec
        if (!"android.security.keystore.KeyGenParameterSpec".equals(params.getClass().getName())) {
            throw new InvalidAlgorithmParameterException("Params must be instance of KeyGenParameterSpec");
        }
        try {
            Method getKeySizeMethod = params.getClass().getDeclaredMethod("getKeySize");
            keySize = (Integer)getKeySizeMethod.invoke(params);
        } catch (Exception e) {
            throw new InvalidAlgorithmParameterException("Failed to get getKeySize field");
        }
        // A value of -1 from getKeySize means the spec set no size.
        if (keySize == -1) {
            Object keySpec;
            try {
                Method getKeySizeMethod = params.getClass().getDeclaredMethod("getAlgorithmParameterSpec");
                keySpec = getKeySizeMethod.invoke(params);
            } catch (Exception e) {
                throw new InvalidAlgorithmParameterException("Failed to get getAlgorithmParameterSpec");
            }
            // Only a spec without a nested AlgorithmParameterSpec falls back to a default size.
            if (keySpec != null) {
                throw new InvalidAlgorithmParameterException("No implementation for taking key from getAlgorithmParameterSpec");
            }

            if (!KeyRegistry.defaultKeySizes.containsKey(algorithm)) {
                throw new InvalidAlgorithmParameterException("No default keysize for " + algorithm);
            }
            keySize = KeyRegistry.defaultKeySizes.get(algorithm).shortValue();
        }

        try {
            Method getAliasMethod = params.getClass().getDeclaredMethod("getKeystoreAlias");
            String alias = (String) getAliasMethod.invoke(params);
            // Spec and alias are stored before init(int) checks the size, so a size rejected there
            // still leaves them set.
            this.keyGenParamsSpec = params;
            this.alias = alias;
        } catch (Exception e) {
            throw new InvalidAlgorithmParameterException("Failed to get getKeystoreAlias field");
        }

        init(keySize);
    }

    /**
     * Initializes this key generator for a certain keysize.
     *
     * @param keysize the keysize, specified in number of bits.
     *
     * @exception InvalidParameterException if the <code>keysize</code> is
     * wrong or not supported.
     */
    public final void init(int keysize) {
            // Checked before the per-algorithm rules, so zero or a negative size fails first.
            if (keysize<=0) {
                throw new InvalidParameterException("Invalid key size == " + keysize);
            }
            if ("DESede".equalsIgnoreCase(this.algorithm) && (keysize != 192)) {
                throw new InvalidParameterException("DESede supports only keysize == 192");
            }
            if ("DES".equalsIgnoreCase(this.algorithm) && (keysize != 64)) {
                throw new InvalidParameterException("DES supports only keysize == 64");
            }
            // Algorithms not named in these checks accept any positive size.
            if ("AES".equalsIgnoreCase(this.algorithm) && (keysize != 128 && keysize != 192 && keysize != 256)) {
                throw new InvalidParameterException("AES supports only keysize == 128|192|256");
            }

            // Narrowed to short to match the field.
            this.keySize = (short) keysize;
    }
}
