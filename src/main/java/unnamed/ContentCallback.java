package unnamed;

/**
 * Content source callback; submitActions accepts any number of ContentType values, including none.
 */
public interface ContentCallback {
    boolean isActive();
    void onQueryChanged(String query);
    void submitActions(ContentType... actions);
}
