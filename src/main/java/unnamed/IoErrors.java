package unnamed;

import java.io.IOException;

/**
 * Fails an I/O step with its message (Kotlin's `throw IOException(message)` in the HTTP client's
 * code), as the exchange finder does once its call is canceled.
 */
public final class IoErrors {
    private IoErrors() {
    }

    public static Void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
