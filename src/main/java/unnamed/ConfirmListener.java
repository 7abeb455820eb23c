package unnamed;

/**
 * A screen that asks for a confirmation dialog before it resets its PIN; the dialog calls back
 * when the user confirms.
 */
public interface ConfirmListener {
    void resetPin();
}
