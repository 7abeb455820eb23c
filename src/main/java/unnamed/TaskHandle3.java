package unnamed;

/** A piece of work held until its queue dispatches it. */
public interface TaskHandle3 {
    void run();
}
