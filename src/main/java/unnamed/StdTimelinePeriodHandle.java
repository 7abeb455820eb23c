package unnamed;

/**
 * A row whose list takes focus whenever focus enters it (FocusAction kind 5 hands it the move).
 * No file of the tree launches that kind; the reading is the case's own call.
 */
public abstract class StdTimelinePeriodHandle {
    public final ListBinding binding;

    protected StdTimelinePeriodHandle(ListBinding binding) {
        this.binding = binding;
    }
}
