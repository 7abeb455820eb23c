package unnamed;

/** Progress of a running task: how much work there is and how much is done. */
public final class TaskProgress {
    public long totalWork;
    public long workCompleted;
}
