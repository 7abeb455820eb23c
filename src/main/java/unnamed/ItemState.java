package unnamed;

/**
 * The selection a details screen keeps for its next list of actions (AbstractDetailsFragment's
 * itemState): the premium screen clears it before it sets a rebuilt list, so it cannot point into
 * a list that was replaced.
 */
public final class ItemState {
    public ActionDescriptor pendingSelection;
}
