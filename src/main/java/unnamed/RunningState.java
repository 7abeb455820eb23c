package unnamed;

/**
 * Where a task handed to a sequencer stands: MultiTypeWrapper.call (type 22) runs its delegate only
 * when it moves the task from NOT_RUN to STARTED; a task cancelled first never starts.
 */
public enum RunningState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
