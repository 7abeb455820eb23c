package unnamed;

/**
 * What a {@link ForwardingRunnable} switches off (index 0) or refreshes (any other index).
 */
public interface TaskOwner {
    void setEnabled(boolean enabled);

    void refresh();
}
