package unnamed;

/**
 * A screen that edits something through an operation and takes its answer (UiActionLambda's last
 * kind, OperationResult): its state must be there when the answer comes, and reset starts the
 * editor over after a success.
 */
public abstract class EditorFragment extends ActivityHost {
    public abstract Object getState();

    public abstract void reset();
}
