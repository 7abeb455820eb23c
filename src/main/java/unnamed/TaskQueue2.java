package unnamed;

/** A queue with the one piece of work it has pending. */
public final class TaskQueue2 {
    public TaskHandle3 pending;

    /** Takes the pending work for dispatch; there must be some. */
    public static void claim(TaskHandle3 handle) {
        handle.getClass();
    }
}
