/*
 * Unchecked wrapper that keeps the thrown cause under a fixed message.
 */
package unnamed;

public final class NonGlideCodeException extends RuntimeException {
    public NonGlideCodeException(Throwable e) {
        super("Unexpected exception thrown by non-Glide code", e);
    }
}
