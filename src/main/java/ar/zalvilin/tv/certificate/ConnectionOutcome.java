package ar.zalvilin.tv.certificate;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of one certificate check of a server: the server, the stage the check reached
 * (direct or through the proxy), a code that says where it failed (0 while nothing failed), the
 * details gathered on the way, the error and the certificate chain the server sent. The setters
 * return the outcome, so a failure is written as outcome.code(n).wrap(e).exception().
 */
public class ConnectionOutcome {
    public final String serverName;
    public final int port;
    public final int timeoutMs;
    public int stage;
    public int code;
    public final List<Object> data = new ArrayList<>();
    public Throwable error;
    public List<X509Certificate> chain;

    public ConnectionOutcome(String serverName, int port, int timeoutMs) {
        this.serverName = serverName;
        this.port = port;
        this.timeoutMs = timeoutMs;
    }

    /** A copy whose later changes leave this outcome as it is. */
    public ConnectionOutcome copy() {
        ConnectionOutcome copy = new ConnectionOutcome(serverName, port, timeoutMs);
        copy.stage = stage;
        copy.code = code;
        copy.data.addAll(data);
        copy.error = error;
        copy.chain = chain;
        return copy;
    }

    public ConnectionOutcome copyWithCode(int code) {
        return copy().code(code);
    }

    public ConnectionOutcome copyWithStage(int stage) {
        ConnectionOutcome copy = copy();
        copy.stage = stage;
        return copy;
    }

    public ConnectionOutcome code(int code) {
        this.code = code;
        return this;
    }

    public ConnectionOutcome data(Object value) {
        data.add(value);
        return this;
    }

    public ConnectionOutcome wrap(Throwable error) {
        this.error = error;
        return this;
    }

    public ConnectionOutcome setChain(List<X509Certificate> chain) {
        this.chain = chain;
        return this;
    }

    public CheckException exception() {
        return new CheckException(this);
    }
}
