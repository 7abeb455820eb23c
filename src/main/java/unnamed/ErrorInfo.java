package unnamed;

/**
 * The last error of a {@link BaseRecord}; the record only keeps it.
 */
public class ErrorInfo {
}
