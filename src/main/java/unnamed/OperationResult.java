package unnamed;

/**
 * The answer of an editor's operation (UiActionLambda's last kind): success lets the editor start
 * over; otherwise the editor reports the failure and keeps its state.
 */
public final class OperationResult {
    public final boolean success;

    public OperationResult(boolean success) {
        this.success = success;
    }
}
