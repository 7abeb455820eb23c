package ar.zalvilin.core.domain;

/**
 * The signature check that a channel's stream URL is handed out behind: the hash the native guard
 * library expects against the running app's own signature bytes. The library is asked through
 * {@link RuntimeInfo}; where it is absent the expected hash stays null, so no signature matches it.
 */
public final class SignatureCheck {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 160;

    private SignatureCheck() {}

    /** The hash the guard library expects; null without the library. */
    public static String expectedHash() { return RuntimeInfo.textOf(FIRST); }

    /** The running app's signature bytes as the integrity checks stored them (null before that). */
    public static byte[] currentSignature() { return RuntimeInfo.signatureBytes; }
}
