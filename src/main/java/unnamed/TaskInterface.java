package unnamed;

/**
 * Single-method callback that takes a Task and returns an untyped result.
 */
public interface TaskInterface {
    Object execute(Task task);
}
