package unnamed;

/**
 * An error that indicates an operation is not implemented.
 */
public final class UnimplementedError extends Error {

  public UnimplementedError() {
    super("An operation is not implemented.");
  }

  public UnimplementedError(String message) {
    super(message);
  }
}
