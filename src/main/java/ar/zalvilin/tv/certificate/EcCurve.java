package ar.zalvilin.tv.certificate;

/** The elliptic curves the handshake offers a key share for, with their TLS group ids. */
public enum EcCurve {
    secp256r1(23);

    private final int group;

    EcCurve(int group) {
        this.group = group;
    }

    /** The named-group id sent in the supported-groups and key-share extensions. */
    public int getGroups() {
        return group;
    }
}
