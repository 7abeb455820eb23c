package ar.zalvilin.tv.certificate;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * The checks of the certificate chain a server sent in the handshake.
 */
public final class CheckUtils {
    /** The certificate extension that holds the signed certificate timestamps (RFC 6962). */
    private static final String SCT_LIST_OID = "1.3.6.1.4.1.11129.2.4.2";

    private CheckUtils() {
    }

    /**
     * Fails the outcome (code 15) when the server sent no chain, (16) when a certificate isn't
     * signed by the next one in the chain, and (17) when the server's own certificate carries no
     * transparency timestamps.
     */
    public static void checkChain(String serverName, List<X509Certificate> chain, ConnectionOutcome outcome) throws CheckException {
        if (chain == null || chain.isEmpty()) {
            throw outcome.code(15).wrap(new CertificateException("No certificate chain from " + serverName)).exception();
        }
        try {
            for (int i = 0; i + 1 < chain.size(); i++) {
                chain.get(i).verify(chain.get(i + 1).getPublicKey());
            }
        } catch (GeneralSecurityException e) {
            throw outcome.code(16).wrap(e).exception();
        }
        if (chain.get(0).getExtensionValue(SCT_LIST_OID) == null) {
            throw outcome.code(17).wrap(new CertificateException("No certificate transparency timestamps for " + serverName)).exception();
        }
        Log.info(3, "chain of " + chain.size() + " certificates checked for " + serverName);
    }
}
