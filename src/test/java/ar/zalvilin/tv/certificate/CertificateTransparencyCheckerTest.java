/*
 * Both tests make a self-signed RSA certificate for localhost and serve it from a JDK TLS 1.2
 * server socket whose accept thread completes a single handshake. The checker is pointed at that
 * server either directly or through a one-tunnel SOCKS5 relay running on another thread. Each test
 * expects code 17 and the served certificate first in the returned chain. The proxy test also
 * requires that the relay opened its tunnel, which it reports through an AtomicBoolean that the
 * relay thread sets and the test reads after the check.
 */
package ar.zalvilin.tv.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The checker's direct check against a TLS 1.2 server on localhost: the chain the server sends in
 * its handshake is read by the checker's own client, and a certificate without transparency
 * timestamps is rejected (code 17). The server is the JDK's own TLS, so Conscrypt stays out.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CertificateTransparencyCheckerTest {

    @Test
    @SuppressWarnings("deprecation")
    public void certificateWithoutTransparencyTimestampsIsRejected() throws Exception {
        // One 2048-bit key pair is both the certificate's subject key and its signing key, and
        // issuer equals subject, so the certificate is self-signed.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X509V3CertificateGenerator certificate = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=localhost");
        certificate.setSerialNumber(BigInteger.ONE);
        certificate.setIssuerDN(name);
        certificate.setSubjectDN(name);
        // The validity runs from one day before now to one day after (86400000 ms is 24 hours), so
        // the certificate is current whenever the test runs; no extensions are added.
        certificate.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        certificate.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        certificate.setPublicKey(keys.getPublic());
        certificate.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate served = certificate.generate(keys.getPrivate());

        // Loading with nulls gives an empty in-memory store; the key entry and the key manager
        // both use the empty password and must match.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", keys.getPrivate(), new char[0], new Certificate[]{served});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(store, new char[0]);
        // Both factories are requested from SunJSSE by name; the null trust managers and random
        // take the JSSE defaults.
        SSLContext tls = SSLContext.getInstance("TLSv1.2", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);

        // Port 0 lets the system choose a free port, which is later read back with getLocalPort.
        try (SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0)) {
            // With only TLS 1.2 enabled, the server's Certificate message travels unencrypted in
            // the handshake.
            server.setEnabledProtocols(new String[]{"TLSv1.2"});
            // The accept thread is separate because accept blocks until the checker connects on
            // the test thread.
            Thread accept = new Thread(() -> {
                try (SSLSocket client = (SSLSocket) server.accept()) {
                    client.startHandshake();
                } catch (Exception ignored) {
                    // The checker leaves once it has the certificates.
                }
            });
            accept.start();

            int port = server.getLocalPort();
            // The null in the proxy position connects directly; the second test passes its SOCKS
            // proxy there instead.
            ConnectionOutcome outcome = new CertificateTransparencyChecker()
                    .check(new InetSocketAddress("localhost", port), "localhost", port, 5000, null, new ArrayList<Socket>());
            // The join is bounded, so a stalled handshake cannot hold the test; the thread may
            // still be alive when the asserts run.
            accept.join(5000);

            assertEquals(17, outcome.code);
            assertNotNull(outcome.chain);
            assertEquals(served, outcome.chain.get(0));
        }
    }

    /** Through a SOCKS proxy, the checker reaches the server over the proxy's tunnel. */
    @Test
    @SuppressWarnings("deprecation")
    public void checkThroughSocksProxyReadsTheServersChain() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X509V3CertificateGenerator certificate = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=localhost");
        certificate.setSerialNumber(BigInteger.ONE);
        certificate.setIssuerDN(name);
        certificate.setSubjectDN(name);
        certificate.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        certificate.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        certificate.setPublicKey(keys.getPublic());
        certificate.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate served = certificate.generate(keys.getPrivate());

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", keys.getPrivate(), new char[0], new Certificate[]{served});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(store, new char[0]);
        SSLContext tls = SSLContext.getInstance("TLSv1.2", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);

        try (SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(0);
             ServerSocket socks = new ServerSocket(0)) {
            server.setEnabledProtocols(new String[]{"TLSv1.2"});
            Thread accept = new Thread(() -> {
                try (SSLSocket client = (SSLSocket) server.accept()) {
                    client.startHandshake();
                } catch (Exception ignored) {
                    // The checker leaves once it has the certificates.
                }
            });
            accept.start();
            // The relay sets this only after it has connected to the target and answered the
            // client.
            AtomicBoolean tunnelled = new AtomicBoolean();
            Thread relay = new Thread(() -> relaySocks5(socks, tunnelled));
            relay.start();

            int port = server.getLocalPort();
            // The proxy points at the relay's port, while the address handed to the checker is
            // still the TLS server's.
            Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("localhost", socks.getLocalPort()));
            ConnectionOutcome outcome = new CertificateTransparencyChecker()
                    .check(new InetSocketAddress("localhost", port), "localhost", port, 5000, proxy, new ArrayList<Socket>());
            accept.join(5000);

            assertTrue(tunnelled.get());
            assertEquals(17, outcome.code);
            assertNotNull(outcome.chain);
            assertEquals(served, outcome.chain.get(0));
        }
    }

    /** A SOCKS5 proxy without authentication: it opens one tunnel and relays it both ways. */
    private static void relaySocks5(ServerSocket socks, AtomicBoolean tunnelled) {
        // The relay serves one client. It reads the greeting (a version byte, a method count, then
        // that many method bytes) and answers version 5 with method 0, meaning no authentication.
        try (Socket client = socks.accept()) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            in.readUnsignedByte();
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[]{5, 0});
            // The request header holds the version, command, a reserved byte and the address type.
            byte[] request = new byte[4];
            in.readFully(request);
            // Address type 4 means a 16-byte IPv6 address; any other type is read as a 4-byte IPv4
            // address.
            byte[] address = new byte[request[3] == 4 ? 16 : 4];
            in.readFully(address);
            // The target port follows the address as a big-endian unsigned short.
            try (Socket target = new Socket(InetAddress.getByAddress(address), in.readUnsignedShort())) {
                // The reply is version 5, status 0 (success), a reserved byte, type 1 (IPv4) and a
                // zero bound address and port.
                out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                tunnelled.set(true);
                InputStream fromTarget = target.getInputStream();
                // The back thread copies server to client while this thread copies client to
                // server; the tunnel ends when either side closes.
                Thread back = new Thread(() -> {
                    try {
                        fromTarget.transferTo(out);
                    } catch (IOException ignored) {
                        // Either side closed the tunnel.
                    }
                });
                back.start();
                in.transferTo(target.getOutputStream());
            }
        } catch (IOException ignored) {
            // Either side closed the tunnel.
        }
    }
}
