package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The run state of one sequenced task, set atomically so that only one caller can start it.
 */
public class RunStateReference extends AtomicReference<RunningState> {
    public RunStateReference() {
        super(RunningState.NOT_RUN);
    }
}
