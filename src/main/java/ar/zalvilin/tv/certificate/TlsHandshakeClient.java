/*
 * Opens a TCP connection to a server, directly or through a SOCKS or HTTP CONNECT proxy, sends a
 * hand-built TLS ClientHello offering TLS 1.3 (772) and 1.2 (771), and reads records until the
 * server's Certificate message can be parsed into X509Certificate objects. The static helpers
 * create sockets and add each one to a caller-supplied list, and fetchCertificates then uses that
 * socket's streams. Under TLS 1.2 the Certificate message arrives as a plaintext handshake record.
 * Under TLS 1.3 it arrives encrypted, so the ServerHello key share, the cipher suite and the
 * handshake transcript are fed to SessionCipher first. Failures are thrown as CheckExceptions
 * built from the ConnectionOutcome, each with a numeric code.
 */
package ar.zalvilin.tv.certificate;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.List;

public class TlsHandshakeClient {
    /**
     * Milliseconds used by orDefaultTimeout when a caller passes 0.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10000;

    /**
     * Builds the message from the proxy's status line. For example, "HTTP/1.1 407 Proxy
     * Authentication Required" splits with limit 3 into version, "407" and the full reason phrase,
     * giving "Proxy connection error, 407 (Proxy Authentication Required)". The limit keeps the
     * spaces inside the reason. A null or empty reply, or a first line that does not start with
     * "HTTP/", gives the generic message.
     */
    public static SocketException parseProxyError(String response) {
        if (response == null || response.isEmpty()) {
            return new SocketException("Proxy connection error");
        }
        try (BufferedReader reader = new BufferedReader(new StringReader(response))) {
            String firstLine = reader.readLine();
            if (firstLine != null) {
                if (firstLine.startsWith("HTTP/")) {
                    String[] parts = firstLine.split(" ", 3);
                    if (parts.length >= 3) {
                        return new SocketException("Proxy connection error, " + parts[1] + " (" + parts[2] + ")");
                    } else if (parts.length >= 2) {
                        return new SocketException("Proxy connection error, " + parts[1]);
                    }
                }
            }
        } catch (IOException e) {
            // fall through to the generic error
        }
        return new SocketException("Proxy connection error");
    }

    /**
     * Loops because one read may return fewer bytes than asked for. The result is below
     * bytes.length only when the stream ended first, and callers compare it against the length.
     */
    private int readFully(InputStream inputStream, byte[] bytes) throws IOException {
        int read = 0;
        while (read < bytes.length) {
            int n = inputStream.read(bytes, read, bytes.length - read);
            if (n == -1) {
                break;
            }
            read += n;
        }
        Log.info(6, "read " + read + " bytes");
        return read;
    }

    /**
     * Reads one TLS record: a 5-byte header holding the content type, a 16-bit version and a
     * 16-bit body length, then the body. For example, header bytes 16 03 03 00 2a give type 22,
     * version 0x0303 and a 42-byte body. Returns null when the header is incomplete. IOExceptions
     * become code 9.
     */
    private DataRecord readRecord(InputStream inputStream, ConnectionOutcome outcome) throws CheckException {
        try {
            byte[] buffer = new byte[5];

            // A short header is treated as end of stream rather than an error, which lets the read
            // loop in fetchCertificates stop normally.
            if (readFully(inputStream, buffer) != buffer.length) {
                return null; // EOF
            }

            DataRecord ret = new DataRecord();
            ret.type = buffer[0];
            ret.version = ByteUtils.readUint16(buffer, 1);
            int length = ByteUtils.readUint16(buffer, 3);
            buffer = ByteUtils.readNBytes(inputStream, length);
            ret.data = new ByteReader(buffer);

            return ret;
        } catch (IOException e) {
            throw outcome.code(9).wrap(e).exception();
        }
    }

    /**
     * The socket is added to out before connecting, so the caller can close it even when connect
     * throws. A connectTimeout of 0 becomes 10000 ms for the connect only. The read timeout is set
     * only when the value is positive, so 0 leaves reads without a timeout. An unknown host gives
     * code 19, and any other IOException gives code 18.
     */
    public static Socket connectSocket(InetSocketAddress endpoint, int connectTimeout, ConnectionOutcome outcome, List<Socket> out) throws CheckException {
        Socket socket;
        try {
            socket = new Socket();
            out.add(socket);
            Log.info(6, " connect to " + endpoint);
            socket.connect(endpoint, orDefaultTimeout(connectTimeout));
            Log.info(6, "  connection established to " + endpoint);
            if (connectTimeout > 0) {
                socket.setSoTimeout(connectTimeout);
            }
        } catch (UnknownHostException e) {
            throw outcome.code(19).wrap(e).exception();
        } catch (IOException e) {
            throw outcome.code(18).wrap(e).exception();
        }
        return socket;
    }

    /**
     * Accepts null and swallows close failures, so cleanup never replaces the exception that is
     * already being thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // do nothing
        }
    }

    /**
     * With SOCKS, the proxy socket connects straight to the server's IP at serverPort, and the
     * port inside serverAddress is not used. With HTTP, a plain socket goes to the proxy and a
     * CONNECT request opens the tunnel. The socket joins out only after it was created, and
     * creation failures give code 5.
     */
    public static Socket openProxySocket(InetSocketAddress serverAddress, int serverPort, Proxy proxy, int readTimeout, ConnectionOutcome outcome, List<Socket> out) throws CheckException {
        Log.info(2, "Open proxy socket: " + proxy);
        String proxyHost = ((InetSocketAddress) proxy.address()).getHostName();
        int proxyPort = ((InetSocketAddress) proxy.address()).getPort();
        // Rebuilt from the host name and port so the log can show whether the proxy host resolves.
        InetSocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPort);
        if (proxyAddress.isUnresolved()) {
            Log.info(2, "Unresolved");
        } else {
            Log.info(2, "Resolved: " + proxyAddress.getAddress());
        }
        Socket socket;
        try {
            if (proxy.type() == Proxy.Type.SOCKS) {
                socket = new Socket(proxy);
                socket.connect(new InetSocketAddress(serverAddress.getAddress(), serverPort));
            } else {
                socket = new Socket(proxyHost, proxyPort);
            }
        } catch (IOException e) {
            throw outcome.code(5).wrap(e).exception();
        }
        Log.info(2, "Socket: " + socket);

        out.add(socket);

        // This timeout covers both the CONNECT reply read below and every later TLS read on the
        // same socket. A failure to set it gives code 6.
        if (readTimeout > 0) {
            try {
                socket.setSoTimeout(readTimeout);
            } catch (SocketException e) {
                throw outcome.code(6).wrap(e).exception();
            }
        }

        // A SOCKS proxy has already opened the tunnel to the server, so no HTTP CONNECT is sent.
        if (proxy.type() == Proxy.Type.SOCKS) {
            return socket;
        }

        StringBuilder connectionString = new StringBuilder();
        // The tunnel target is the server's IP literal, not a host name, so serverAddress has to
        // be resolved.
        String serverAddressString = serverAddress.getAddress().getHostAddress();
        connectionString.append("CONNECT ").append(serverAddressString).append(":").append(serverPort).append(" HTTP/1.1\r\n");
        connectionString.append("Host: ").append(serverAddressString).append(":").append(serverPort).append("\r\n");
        // Credentials come from the http.proxyUser and http.proxyPass system properties, and both
        // must be set. The Basic value is the Base64 of "user:pass" in US-ASCII. NO_WRAP keeps the
        // encoder from putting a line break inside the header.
        if (System.getProperty("http.proxyUser") != null && System.getProperty("http.proxyPass") != null) {
            String auth = System.getProperty("http.proxyUser") + ":" + System.getProperty("http.proxyPass");
            connectionString.append("Proxy-Authorization: basic ").append(new String(Base64.encode(auth.getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP), StandardCharsets.US_ASCII)).append("\r\n");
        }
        // The empty line ends the header block, so the proxy knows the request is complete.
        connectionString.append("\r\n");
        String str = connectionString.toString();
        // Split only so the request can be logged one line at a time.
        String[] lines = str.split("\r\n");
        Log.info(1000, "Proxy Connection String");
        for (String line : lines) {
            Log.info(1000, "        " + line);
        }
        try {
            // A write failure gives code 7.
            socket.getOutputStream().write(str.getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw outcome.code(7).wrap(e).exception();
        }

        // The proxy's reply is taken from a single read of at most 512 bytes.
        byte[] buffer = new byte[512];
        InputStream is;

        Log.info(2, "get input stream");
        try {
            is = socket.getInputStream();
        } catch (IOException e) {
            // Failing to get the input stream gives code 8.
            throw outcome.code(8).wrap(e).exception();
        }

        Log.info(2, "read");
        int size;

        try {
            size = is.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            // A failed read of the reply gives code 9.
            throw outcome.code(9).wrap(e).exception();
        }

        // -1 means the proxy closed the connection without answering
        if (size <= 0) {
            // A reply of 0 bytes, or -1 meaning end of stream, gives code 12.
            throw outcome.wrap(new SocketException("Invalid response from proxy")).code(12).exception();
        }
        String proxyResponse = new String(buffer, 0, size, StandardCharsets.UTF_8);
        Log.info(2, "proxyResponse=" + proxyResponse);
        // The reply counts as success if the text "200" appears anywhere in it. Otherwise its
        // status line supplies the message, and the code is 12.
        if (!proxyResponse.contains("200")) {
            throw outcome.wrap(parseProxyError(proxyResponse)).code(12).exception();
        }
        try {
            // Drops bytes already buffered after the proxy reply, so the TLS record reader does
            // not start partway through a header. Only what available() reports at this moment is
            // skipped.
            if (is.available() > 0) {
                is.skip(is.available());
            }
        } catch (IOException e) {
            throw outcome.code(9).wrap(e).exception();
        }
        return socket;
    }

    /**
     * Only 0 is replaced, so 0 becomes 10000. Negative and positive values are returned as they
     * are.
     */
    public static int orDefaultTimeout(int timeout) {
        if (timeout == 0) {
            return DEFAULT_CONNECT_TIMEOUT;
        } else {
            return timeout;
        }
    }

    /**
     * Overwritten by each generateSessionId call, so it holds the id from the most recent hello.
     */
    public byte[] sessionId;

    public SecureRandom rnd = new SecureRandom();

    /**
     * Fills 32 fresh random bytes and wraps them with sized(1), matching the one-byte length field
     * that comes before the session id in a ClientHello.
     */
    public RecordBuilder generateSessionId() {
        sessionId = new byte[32];
        rnd.nextBytes(sessionId);
        return RecordBuilder.sized(1).put(sessionId);
    }

    /**
     * Builds one key-share entry inside a list with a 2-byte length: the 2-byte named group from
     * the curve, then the encoded public point with its own 2-byte length.
     */
    public RecordBuilder keyShareExtension(ECPublicKey clientPublicKey, EcCurve curve) {
        byte[] key = EcKeys.encodeECPoint(clientPublicKey.getW(), clientPublicKey.getParams().getCurve());
        return RecordBuilder.sized(2).putI16(curve.getGroups())
                .put(RecordBuilder.sized(2).put(key));
    }

    /**
     * Returns 32 random bytes whose first four are overwritten with Unix seconds in big-endian
     * order. For example, a seconds value of 16909060 (0x01020304) yields leading bytes 01 02 03
     * 04.
     */
    public byte[] generateRandom() {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // Clamps the value so the int cast never wraps to a negative number when the seconds
        // exceed Integer.MAX_VALUE.
        int currentTime = (currentTimeMillis < Integer.MAX_VALUE ? (int) currentTimeMillis : Integer.MAX_VALUE);
        byte[] array = new byte[32];
        rnd.nextBytes(array);
        // generate first four bytes from current time
        array[0] = (byte) (currentTime >> 24);
        array[1] = (byte) (currentTime >> 16);
        array[2] = (byte) (currentTime >> 8);
        array[3] = (byte) currentTime;
        return array;
    }

    /**
     * Builds and sends the ClientHello, then reads records until a Certificate message is parsed.
     * The streams are closed in every case, and closing a socket's stream closes the socket as
     * well. Returns the first certificate list that is found. If the stream ends before any list
     * is found, it throws code 9.
     */
    public List<X509Certificate> fetchCertificates(String host, Socket socket, ConnectionOutcome outcome) throws CheckException {

        KeyPair clientKeyPair;
        // The key pair is new on every call and always uses secp256r1. Failing to generate it
        // gives code 13.
        EcCurve curve = EcCurve.secp256r1;

        try {
            clientKeyPair = EcKeys.generateKeyPair(curve);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            throw outcome.wrap(e).code(13).exception();
        }


        Log.info(6, "hello, " + host);

        // Despite its name, this builder becomes the whole outer record: a 5-byte record header
        // followed by the ClientHello handshake message.
        RecordBuilder protocolVersion = RecordBuilder.plain();

        //@formatter:off
        RecordBuilder clientHello =
        RecordBuilder.plain()
        .putI8(1)                                                                                                      // type: client hello (1)  (1)
        .put(                                                                                                          // actual msg data
            RecordBuilder.sized(3)
                       .putI16(771)                                                                                    // protocol version (2)
                       .put(generateRandom())                                                                          // (32)
                       .put(generateSessionId())                                                                       // (0-32)
                       .put(RecordBuilder.sized(2).put(TlsConstants.CIPHER_SUITE_LIST))                                // (2-...)
                       .put(TlsConstants.COMPRESSION_METHODS)                                                              // (1+)
                       .put(RecordBuilder.sized(2)                                                                     // (2)
                                       .put(serverNameExtension(host))                                                 // SNI
                                       .put(extension(11, RecordBuilder.sized(1).put(TlsConstants.EXT_EC_POINT_FORMAT)))    // ec-point-fmt
                                       .put(extension(10, RecordBuilder.sized(2).put(TlsConstants.EXT_SUPPORTED_GROUPS)))   // supported-grps
                                       .put(extension(35, null))                                // (0) session tickets
                                       .put(extension(22, null))                                // (0) encrypt then mac
                                       .put(extension(23, null))                                // (0) extended master secret
                                       .put(extension(13, RecordBuilder.sized(2).put(TlsConstants.EXT_SIGNATURE_ALG)))      // signature-algs
                                       .put(extension(43, RecordBuilder.sized(1)                                   // supported-ver
                                                                     .putI16(772)
                                                                     .putI16(771)))
                                       .put(extension(45, RecordBuilder.sized(1).putI8(1)))  // ps-key-exch-modes
                                       .put(extension(51, keyShareExtension(  // key-share
                                                       (ECPublicKey) clientKeyPair.getPublic(), curve)))
                       ));
        //@formatter:on


        // record header: content type, version and length
        protocolVersion.putI8(22).putI16(0x0301); // handshake @ tls 1.0
        // The record length prefix covers the handshake type byte, its 3-byte length and the hello
        // body. The whole hello goes out as one record, so it has to fit the TLS limit of 16384
        // bytes per record.
        protocolVersion.put(RecordBuilder.sized(2).put(clientHello));

        SessionCipher sessionCipher = new SessionCipher(clientKeyPair, curve);
        // The transcript starts with the handshake message without the 5-byte record header,
        // because that is the part TLS 1.3 hashes.
        sessionCipher.updateClientHello(clientHello.toByteArray());

        List<X509Certificate> certificates = null;

        ServerHelloState serverHelloState = new ServerHelloState();

        HandshakeReassembler handshakeReassembler = new HandshakeReassembler();

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // If getOutputStream fails, the input stream that was already obtained is closed
            // before code 20 is thrown.
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            throw outcome.code(20).wrap(e).exception();
        }


        try {
            try {
                // The whole record is written and then flushed. A failure gives code 10.
                outputStream.write(protocolVersion.toByteArray());
                outputStream.flush();
            } catch (IOException e) {
                throw outcome.code(10).wrap(e).exception();
            }

            CertificateFactory cf;
            try {
                cf = CertificateFactory.getInstance("X.509");
            } catch (CertificateException e) {
                throw outcome.code(21).wrap(e).exception();
            }

            Log.info(6, "read");

            // Ends on end of stream, on thread interruption (code 22), or as soon as a certificate
            // list exists. The interrupt flag is checked only after a record has been read, so a
            // blocked read ends only by its timeout.
            while (true) {
                DataRecord record = readRecord(inputStream, outcome);
                if (record == null) {
                    break; // EOF
                }
                if (Thread.currentThread().isInterrupted()) {
                    throw outcome.code(22).wrap(new InterruptedException()).exception();
                }
                switch (record.type) {
                    // Alerts are only logged, and reading continues.
                    case 21: // alert
                        Log.info(6, "Alert");
                        break;
                    case 22: // handshake
                        // The whole record body goes into the transcript before parsing, so every
                        // handshake message in the record is included.
                        sessionCipher.updateServerHelloTranscript(record.data.allData());
                        // Each plaintext handshake message is a 1-byte type, a 3-byte length and a
                        // body, parsed record by record. Only the encrypted path uses
                        // HandshakeReassembler.
                        while (record.data.hasData()) {
                            int pType = record.data.popU8(); // type (1): Server hello (2), Certificate (11), etc
                            int pLen = record.data.popU24(); // length (3): length of the rest (message data)
                            ByteReader cdata = record.data.getSlice(pLen); // message data

                            switch (pType) {

                                case 2: //Server Hello
                                    Log.info(2, "Hello from server");
                                    parseServerHello(serverHelloState, cdata);

                                    // we have the ciphering algo
                                    if (serverHelloState.cipher != 0) {
                                        // The cipher and the server key share are passed on only
                                        // when ServerHello supplied a non-zero cipher suite.
                                        sessionCipher.setCipher(serverHelloState.cipher);
                                        sessionCipher.serServerShare(serverHelloState.serverKeyShare);
                                    }
                                    // Moves on to the next handshake message in the same record.
                                    continue;


                                case 14: // server hello done
                                    // Reaching ServerHelloDone means no Certificate message came
                                    // before it. An alert is sent, and reading goes on until end
                                    // of stream, which then leads to code 9.
                                    sendAlert(outputStream, outcome.copyWithCode(14));
                                    continue;


                                case 11: // certificate
                                    // The TLS 1.2 body is a 3-byte total length, then for each
                                    // certificate a 3-byte length followed by DER bytes. The
                                    // method returns from inside the loop, and the finally block
                                    // still closes the streams.
                                    ByteReader clen = cdata.getSlice(cdata.popU24());
                                    certificates = new ArrayList<>();

                                    while (clen.hasData()) {
                                        int clen2 = clen.popU24();
                                        Log.info(3, "Certificate len: " + clen2);
                                        byte[] byteCert = clen.pop(clen2);

                                        X509Certificate cert;
                                        try {
                                            cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(byteCert));
                                        } catch (CertificateException e) {
                                            // A certificate that cannot be parsed gives code 14,
                                            // tagged with record type 11.
                                            throw outcome.code(14).data(11).wrap(e).exception();
                                        }

                                        Log.info(3, "CERT:" + cert.getSubjectDN().getName());
                                        certificates.add(cert);
                                    }
                                    return certificates;
                            }

                        }
                        break;
                    case 23: // application data
                        // Application-data records are decrypted only when the supported_versions
                        // extension selected 772. Otherwise they are ignored.
                        if (serverHelloState.tlsRealVersion == 772) {
                            // Called before each decryption, once the ServerHello state has been
                            // handed to the cipher.
                            sessionCipher.prepareCipher();
                            byte[] decrypted = sessionCipher.decrypt(record);
                            // A decrypted record may hold several handshake messages or only part
                            // of one. The reassembler collects bytes across records, and the loop
                            // consumes dr until it is empty.
                            ByteReader dr = new ByteReader(decrypted);
                            while (dr.hasData()) {
                                handshakeReassembler.append(dr);
                                if (handshakeReassembler.ready()) {
                                    switch (handshakeReassembler.getMsgType()) {

                                        case 11: // certificate

                                            // The TLS 1.3 body is a 1-byte request-context length,
                                            // a 3-byte list length, then entries of a 3-byte
                                            // certificate length, DER bytes and a 2-byte
                                            // extensions length.
                                            ByteReader clenAll = handshakeReassembler.msgContent();
                                            certificates = new ArrayList<>();

                                            clenAll.popU8(); // context length
                                            ByteReader cdata2 = clenAll.getSlice(clenAll.popU24()); // total cert len


                                            while (cdata2.hasData()) {
                                                // one cert entry
                                                int clen2 = cdata2.popU24();
                                                Log.info(3, "Certificate len: " + clen2);
                                                byte[] byteCert = cdata2.pop(clen2);

                                                X509Certificate cert;
                                                try {
                                                    cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(byteCert));
                                                } catch (CertificateException e) {
                                                    // A parse failure gives code 14, tagged with 23 and
                                                    // 772 to mark the encrypted TLS 1.3 path.
                                                    throw outcome.code(14).data(23).data(772).wrap(e).exception();
                                                }
                                                certificates.add(cert);

                                                Log.info(3, "CERT:" + cert.getSubjectDN().getName());
                                                cdata2.pop(2); // extensions len

                                            }
                                            // Only leaves the switch. The list is now non-null, so
                                            // the outer loop ends at the check after this record.
                                            break;
                                        case 20: // finished
                                            // A Finished message with no certificate list before
                                            // it gets an alert, and reading goes on.
                                            sendAlert(outputStream, outcome.copy().data(20).data(772));

                                            break;
                                    }
                                }

                            }
                        }

                        break;
                }
                if (certificates != null) {
                    break;
                }
            }

        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        if (certificates == null) {
            // Reached when the stream ended before any Certificate message was parsed.
            throw outcome.code(9).wrap(new IOException("Unexpected end of stream")).exception();
        }

        return certificates;
    }

    /**
     * Sends a 7-byte alert record: type 21, version 0x0303, a length of 2, level 2 (fatal) and
     * description 90 (user_canceled). A write failure gives code 10.
     */
    public void sendAlert(OutputStream outputStream, ConnectionOutcome outcome) throws CheckException {
        //@formatter:off
        RecordBuilder alert = RecordBuilder.plain()
                .putI8(21)           // type: alert
                .putI16(771)         // protocol version
                .put(RecordBuilder.sized(2)
                .putI8(2).putI8(90)) // len + data
        ;

        //@formatter:on

        try {
            outputStream.write(alert.toByteArray());
            outputStream.flush();
        } catch (IOException e) {
            throw outcome.code(10).wrap(e).exception();
        }
    }

    /**
     * Reads the legacy version, skips the 32-byte random, then reads the session id with its
     * 1-byte length, the 2-byte cipher suite and the compression byte. tlsRealVersion starts as
     * the legacy value, which TLS 1.3 servers set to 0x0303, and is replaced by the
     * supported_versions value. The key_share extension supplies the group and the key bytes with
     * their 2-byte length. Any other extension is skipped through its slice.
     */
    public void parseServerHello(ServerHelloState serverHelloState, ByteReader cdata) {
        serverHelloState.version = cdata.popU16();
        Log.info(2, "tls: 0x%04x", serverHelloState.version);
        serverHelloState.tlsRealVersion = serverHelloState.version;

        cdata.pop(32); // server random
        serverHelloState.session = cdata.pop(cdata.popU8());

        serverHelloState.cipher = cdata.popU16(); // cipher suite
        serverHelloState.compress = cdata.popU8(); // compression method

        // A server can leave out the extensions block entirely, and in that case parsing stops
        // after the compression byte.
        if (cdata.hasData()) {
            ByteReader extdata = cdata.getSlice(cdata.popU16()); // extensions len
            while (extdata.hasData()) {
                int pType = extdata.popU16();
                ByteReader extEntry = extdata.getSlice(extdata.popU16()); // contents len
                switch (pType) {
                    case 0x002b: // supported versions
                        serverHelloState.tlsRealVersion = extEntry.popU16();
                        Log.info(2, "Tls version ext: 0x%04x", serverHelloState.tlsRealVersion);
                        break;
                    case 0x0033: // key share
                        serverHelloState.selectedGroup = extEntry.popU16();
                        Log.info(2, "Key share: 0x%04x", serverHelloState.selectedGroup);
                        serverHelloState.serverKeyShare = extEntry.pop(extEntry.popU16());
                        break;
                }
            }
        }
    }

    /**
     * The server_name list has a 2-byte length, an entry type 0 for host_name, then the name with
     * its own 2-byte length. For example, "a.io" produces 00 00 00 09 00 07 00 00 04 61 2e 69 6f.
     * US-ASCII encoding turns non-ASCII characters into '?'.
     */
    public RecordBuilder serverNameExtension(String host) {
        return extension(0, RecordBuilder.sized(2).putI8(0).put(RecordBuilder.sized(2).put(host.getBytes(StandardCharsets.US_ASCII))));
    }

    /**
     * Writes the 2-byte type, then the data with a 2-byte length. Null data gives an empty
     * extension, so type 23 becomes 00 17 00 00.
     */
    public RecordBuilder extension(int type, RecordBuilder data) {
        if (data == null) {
            return RecordBuilder.plain()
                    .putI16(type)
                    .putI16(0);
        }
        return RecordBuilder.plain()
                .putI16(type)
                .put(RecordBuilder.sized(2).put(data));
    }
}
