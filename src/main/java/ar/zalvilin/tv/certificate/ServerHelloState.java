package ar.zalvilin.tv.certificate;

/**
 * What the server's hello chose: the legacy version and the real one (from the supported-versions
 * extension, 772 for TLS 1.3), the cipher suite, and the key share for the handshake keys.
 */
public class ServerHelloState {
    public int version;
    public int tlsRealVersion;
    public byte[] session;
    public int cipher;
    public int compress;
    public int selectedGroup;
    public byte[] serverKeyShare;
}
