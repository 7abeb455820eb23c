/*
 * Continuation for CacheClearer.loadChannels, keeping a long, a list and the latest resumed result
 * between suspensions.
 */
package unnamed;

import java.util.List;

public final class ResultContinuation7 extends ContinuationBase {
    public int label;
    public long savedLong;
    public List savedList;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling loadChannels with 0 and null, passing this continuation so the marked
        // label and stored result reach it.
        return CacheClearer.loadChannels(0L, null, this);
    }

    public ResultContinuation7(CompletionHandle completionHandle) {
        super(completionHandle);
    }
}
