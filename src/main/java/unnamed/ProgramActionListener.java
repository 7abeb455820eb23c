package unnamed;

/**
 * A screen that asked to hide or delete a group: the confirmation dialogs call it back once the
 * user has confirmed (hidden, or deleted and the lists changed).
 */
public interface ProgramActionListener {
    void onHideGroupConfirmed();

    void onChanged();
}
