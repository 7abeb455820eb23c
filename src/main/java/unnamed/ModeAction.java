package unnamed;

/**
 * A shared action numbered by mode, as the tree's other numbered dispatchers are; GeneralUtils
 * keeps one with mode 2.
 */
public final class ModeAction {
    public final int mode;

    public ModeAction(int mode) {
        this.mode = mode;
    }
}
