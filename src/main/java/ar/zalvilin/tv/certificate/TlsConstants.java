package ar.zalvilin.tv.certificate;

/**
 * The fixed parts of the client hello, as they go on the wire. The cipher suites and signature
 * schemes cover TLS 1.3 and the usual TLS 1.2 choices, so that a server of either version answers
 * with its certificates; the only group offered is secp256r1, the curve of the key share.
 */
public final class TlsConstants {
    private TlsConstants() {
    }

    /** TLS_AES_128_GCM_SHA256, TLS_AES_256_GCM_SHA384, TLS_CHACHA20_POLY1305_SHA256, then TLS 1.2 suites. */
    public static final byte[] CIPHER_SUITE_LIST = {
            0x13, 0x01, 0x13, 0x02, 0x13, 0x03,
            (byte) 0xC0, 0x2B, (byte) 0xC0, 0x2F, (byte) 0xC0, 0x2C, (byte) 0xC0, 0x30,
            (byte) 0xCC, (byte) 0xA9, (byte) 0xCC, (byte) 0xA8,
            (byte) 0xC0, 0x09, (byte) 0xC0, 0x13, (byte) 0xC0, 0x0A, (byte) 0xC0, 0x14,
            0x00, (byte) 0x9C, 0x00, (byte) 0x9D, 0x00, 0x2F, 0x00, 0x35
    };

    /** One method, null: the count and the method. */
    public static final byte[] COMPRESSION_METHODS = {0x01, 0x00};

    /** Uncompressed points only. */
    public static final byte[] EXT_EC_POINT_FORMAT = {0x00};

    /** secp256r1 (23). */
    public static final byte[] EXT_SUPPORTED_GROUPS = {0x00, 0x17};

    /** ECDSA with SHA-256/384, RSA-PSS with SHA-256/384/512, RSA PKCS#1 with SHA-256/384/512. */
    public static final byte[] EXT_SIGNATURE_ALG = {
            0x04, 0x03, 0x05, 0x03,
            0x08, 0x04, 0x08, 0x05, 0x08, 0x06,
            0x04, 0x01, 0x05, 0x01, 0x06, 0x01
    };
}
