/*
 * Unchecked Error for URL failures, so catch blocks for Exception do not catch it.
 */
package unnamed;

public final class UrlException extends Error {
    public UrlException(String message) {
        super(message);
    }

    public UrlException(String message, Throwable cause) {
        super(message, cause);
    }
}
