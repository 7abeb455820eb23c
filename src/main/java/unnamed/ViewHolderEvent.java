package unnamed;

/** The payload a reminders row is changed with when only its selection changed. */
public enum ViewHolderEvent {
    UPDATE_SELECTION;
}
