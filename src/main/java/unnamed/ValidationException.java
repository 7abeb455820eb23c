package unnamed;

/**
 * Checked exception that carries only a message string.
 */
public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
