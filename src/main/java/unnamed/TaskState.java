package unnamed;

/**
 * The state a {@link TaskHandle2} reads and writes.
 */
public class TaskState {
}
