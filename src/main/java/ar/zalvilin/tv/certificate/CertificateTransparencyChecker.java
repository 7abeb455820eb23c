/*
 * Checks a server's certificate chain over TLS, first through a non-direct proxy if one is given
 * and then always over a direct socket. Each leg opens a socket, fetches the chain with
 * TlsHandshakeClient, records it on its own stage copy of a base ConnectionOutcome, and validates
 * it with CheckUtils.checkChain. A CheckException returns the result it carries, and any other
 * Throwable is wrapped into that leg's outcome, so the first failure ends the check. socketList is
 * shared with the socket helpers.
 */
package ar.zalvilin.tv.certificate;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.List;

public class CertificateTransparencyChecker implements CtChecker {

    @Override
    public ConnectionOutcome check(InetSocketAddress address, String serverName, int rev, int socketTimeoutMs, Proxy proxy, List<Socket> socketList) {
        Log.info(1, "Check CT for " + address + ":" + rev);
        // A null proxy and a DIRECT proxy both count as no proxy, so only the direct leg runs.
        boolean isProxy = false;
        if (proxy != null) {
            isProxy = proxy.type() != Proxy.Type.DIRECT;
        }
        ConnectionOutcome connOutcome = new ConnectionOutcome(serverName, rev, socketTimeoutMs);
        if (isProxy) {
            // The proxy leg works on a separate copy tagged with the proxy, keeping its chain and
            // errors out of connOutcome.
            ConnectionOutcome outcome = connOutcome.copyWithStage(1073741824).data(proxy);
            try (Socket socket = TlsHandshakeClient.openProxySocket(address, rev, proxy, socketTimeoutMs, outcome, socketList)) {
                Log.info(6, "handshake...");
                List<X509Certificate> chain = new TlsHandshakeClient().fetchCertificates(serverName, socket, outcome);
                if (chain == null) {
                    Log.info(6, "chain is null!");
                }
                outcome.setChain(chain);
                CheckUtils.checkChain(serverName, chain, outcome);
                // The socket is dropped from socketList only after checkChain returns normally; on
                // an exception it stays listed, though try-with-resources still closes it.
                socketList.remove(socket);
            } catch (CheckException e) {
                return e.getResult();
            } catch (Throwable e2) {
                return outcome.wrap(e2);
            }
            // A successful check through the proxy goes on to the direct connection check.
        }
        ConnectionOutcome outcome2 = connOutcome.copyWithStage(536870912);
        try (Socket socket = TlsHandshakeClient.connectSocket(address, socketTimeoutMs, outcome2, socketList)) {
            List<X509Certificate> chain = new TlsHandshakeClient().fetchCertificates(serverName, socket, outcome2);
            if (chain == null) {
                Log.info(6, "chain is null!");
            }
            outcome2.setChain(chain);
            CheckUtils.checkChain(serverName, chain, outcome2);
            socketList.remove(socket);
            // The caller gets the base outcome carrying the direct chain, not outcome2.
            return connOutcome.setChain(chain);
        } catch (CheckException e) {
            return e.getResult();
        } catch (Throwable e2) {
            return outcome2.wrap(e2);
        }
    }

}
