package ar.zalvilin.tv.certificate;

/**
 * Ends a check early and carries its finished outcome, which the checker returns as it is.
 */
public class CheckException extends Exception {
    private final ConnectionOutcome result;

    public CheckException(ConnectionOutcome result) {
        super("Certificate check failed, code " + result.code, result.error);
        this.result = result;
    }

    public ConnectionOutcome getResult() {
        return result;
    }
}
