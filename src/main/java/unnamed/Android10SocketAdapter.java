/*
 * Configures TLS sockets through the Android 10 SSLSockets API. isSupported limits use to API
 * level 29 or higher, and matchesSocket accepts only sockets that API supports. configureTls turns
 * on session tickets and sets the ALPN protocol names before the handshake. getSelectedProtocol
 * reads the negotiated protocol afterwards.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Android10SocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported() {
        Platform platform = Platform.INSTANCE;
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void configureTls(SSLSocket sSLSocket, String str, List list) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(sSLSocket, true);
            SSLParameters sSLParameters = sSLSocket.getSSLParameters();
            Platform platform = Platform.INSTANCE;
            // AlphaHelper turns the raw list into protocol name strings, which are offered as ALPN
            // values in the order returned.
            List<String> protocolNames = AlphaHelper.protocolNames(list);
            sSLParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
            // Edited parameters take effect only once they are written back to the socket.
            sSLSocket.setSSLParameters(sSLParameters);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the platform calls surfaces as an IOException, the
            // type this method declares.
            throw new IOException("Android internal error", e);
        }
    }

    @Override
    public final boolean matchesSocket(SSLSocket sSLSocket) {
        return SSLSockets.isSupportedSocket(sSLSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        String applicationProtocol;
        try {
            applicationProtocol = sSLSocket.getApplicationProtocol();
            // An empty protocol string means nothing was negotiated, so it is reported as null,
            // like the missing case.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                applicationProtocol = null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
