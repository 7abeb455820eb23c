package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

/**
 * Wraps SSL sockets from the Bouncy Castle JSSE provider. Whether the provider is present is
 * decided once, when the class loads, by looking for its provider class. The negotiated ALPN
 * protocol is read back from the socket. The protocols to offer are pushed through the socket's
 * parameters, but only when isSupported accepts the socket.
 */
public final class BcJsseSocketAdapter implements TlsSocketAdapter {
	public static final SocketHelper instance = new SocketHelper();
	/**
	 * Computed once during static initialisation; the false argument to Class.forName locates the
	 * provider class without initialising it.
	 */
	public static final boolean bouncyCastleAvailable = checkBouncyCastle();

	private static boolean checkBouncyCastle() {
		try {
			Class.forName(
					"org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                 MediaUtils.class. getClassLoader()
			);

			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean isSupported(SSLSocket socket) {
		return false;
	}

	@Override
	public boolean isAvailable() {
		return bouncyCastleAvailable;
	}

	@Override
	public void setApplicationProtocols(SSLSocket socket, String hostname, List protocols) {
		if (this.isSupported(socket)) {
			BCSSLSocket s = (BCSSLSocket)socket;
			// BCSSLSocket takes a whole parameters object, so the current one is fetched, changed
			// and set back; otherwise other settings would be lost.
			BCSSLParameters sslParameters = s.getParameters();
			ProtocolType protocol = ProtocolType.INSTANCE;
			List protocolNames = AlphaHelper.toStrings(protocols);
			String[] protocolArray = (String[]) protocolNames.toArray(new String[0]);
			sslParameters.setApplicationProtocols(protocolArray);
			s.setParameters(sslParameters);
		}
	}

	@Override
	public String getApplicationProtocol2(SSLSocket socket) {
		// The cast throws ClassCastException for a socket from another provider. An empty protocol
		// string is reported as null, the same as no protocol.
		BCSSLSocket s = (BCSSLSocket)socket;
		String applicationProtocol = s.getApplicationProtocol();
		return applicationProtocol == null || applicationProtocol.equals("") ? null : applicationProtocol;
	}
}
