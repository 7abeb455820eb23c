package unnamed;

/**
 * Something that a posted task (TaskRunnable3 type 9) tells to refresh itself.
 */
public interface RefreshHolder {
    void refresh();
}
