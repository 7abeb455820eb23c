package unnamed;

/**
 * The owner of HlsPlaylistTask's kind 0 (a group's listing combined with its state), with only
 * what that kind reads: the chosen group's id (0 for none) and the key of the listing it wants.
 * Nothing creates that kind yet.
 */
public interface DrawCall {
    long getGroupId();

    Object getSelectedKey();
}
