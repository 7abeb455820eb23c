package ar.zalvilin.tv.certificate;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;

/**
 * Checks the certificates a server sends, directly and through the proxy when one is set; the
 * outcome says how far the check got. Sockets opened on the way are listed in socketList, so the
 * caller can close those a failed attempt left open.
 */
public interface CtChecker {
    ConnectionOutcome check(InetSocketAddress address, String serverName, int port, int socketTimeoutMs, Proxy proxy, List<Socket> socketList);
}
