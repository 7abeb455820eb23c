package unnamed;

/**
 * A panel whose rows take focus whenever focus enters it (FocusAction kind 7 hands it the move).
 * No file of the tree launches that kind; the reading is the case's own call.
 */
public abstract class KeyboardSuggestionsSelectionState {
    public final RowsBinding binding;

    protected KeyboardSuggestionsSelectionState(RowsBinding binding) {
        this.binding = binding;
    }
}
