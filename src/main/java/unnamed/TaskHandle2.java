/*
 * Declares a task handle exposing completion, a long id and a settable TaskState.
 */
package unnamed;

public interface TaskHandle2 {
    boolean isComplete();

    long getId();

    TaskState getState();
    void setState(TaskState taskState);
}
