/*
 * Creates sockets that always connect directly, since the proxy is fixed to Proxy.NO_PROXY. Each
 * host-taking createSocket overload packs the remote and optional local endpoint into
 * InetSocketAddress objects and delegates to connectSocket, which binds, logs and connects with a
 * time limit.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProxySocketFactory extends SocketFactory {
    public static final Logger LOG = LoggerFactory.getLogger(ProxySocketFactory.class);
    public final Proxy proxy = Proxy.NO_PROXY;
    /**
     * In milliseconds, so a connect attempt waits at most five seconds.
     */
    public final int timeout = 5000;

    /**
     * Returns an unconnected socket, so the caller connects it without this class's timeout.
     */
    public final Socket createSocket() {
        return new Socket(this.proxy);
    }

    public final Socket createSocket(String host, int port) throws IOException {
        return connectSocket(new InetSocketAddress(host, port), null);
    }

    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return connectSocket(new InetSocketAddress(host, port), new InetSocketAddress(localAddress, localPort));
    }

    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return connectSocket(new InetSocketAddress(host, port), null);
    }

    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return connectSocket(new InetSocketAddress(address, port), new InetSocketAddress(localAddress, localPort));
    }

    public final Socket connectSocket(InetSocketAddress remote, InetSocketAddress local) throws IOException {
        Socket socket = new Socket(this.proxy);
        if (local != null) {
            // Binding has to happen before connect; with a null local address the system chooses
            // the local address and port.
            socket.bind(local);
        }
        LOG.debug("Connecting to {}", remote);
        socket.connect(remote, this.timeout);
        return socket;
    }
}
