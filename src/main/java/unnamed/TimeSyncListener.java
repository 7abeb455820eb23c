package unnamed;

/**
 * A host of ConfirmDialogFragment6 that is told when the user confirms the dialog (its positive
 * button), so it can carry out the action the dialog asked about.
 */
public interface TimeSyncListener {
    void onDialogDismissed();
}
