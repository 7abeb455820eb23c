/*
 * Predicate deciding whether a given X.509 certificate fits some criterion.
 */
package ar.zalvilin.tv.certificate;

import java.security.cert.X509Certificate;

public interface CertificateMatcher {
    boolean match(X509Certificate certificate);
}
