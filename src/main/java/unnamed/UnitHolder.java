package unnamed;

/**
 * A unit of work that a posted task (TaskRunnable3 type 15) runs when its turn comes.
 */
public interface UnitHolder {
    void process();
}
