package unnamed;

/**
 * A screen whose list takes focus when focus enters it from above (FocusAction kind 6 hands it
 * the move). No file of the tree launches that kind; the reading is the case's own call.
 */
public interface EpgGridConductor {
    ListBinding getBinding();
}
