/*
 * Chains request tasks for a RequestResult, picking one of three steps by index. Index 0 starts a
 * request from the source. The other indexes take the ResultWrapper from the finished task, load
 * it through loadResult, and attach follow-up continuations on the immediate executor.
 */
package unnamed;

import java.util.List;

public final class SwitchInvoker implements TaskInterface {
    public final int index;
    public final RequestResult owner;
    public final RequestSource source;

    public SwitchInvoker(RequestResult requestResult, RequestSource source, int index) {
        this.index = index;
        this.owner = requestResult;
        this.source = source;
    }

    @Override // unnamed.TaskInterface
    public final Object execute(Task task) {
        switch (this.index) {
            case 0:
                return RequestResult.startRequest(this.owner, this.source);
            case 1:
                List list = RequestResult.cachedList;
                ResultWrapper resultWrapper = (ResultWrapper) task.getResult();
                RequestSource source = this.source;
                // Index 1 passes the loaded task as a whole to a BatchContinuation, which also
                // receives the task that triggered this step.
                return this.owner.loadResult(resultWrapper, source).continueWithTask(new BatchContinuation(this.owner, 10, task), Task.IMMEDIATE_EXECUTOR);
            default:
                List list2 = RequestResult.cachedList;
                ResultWrapper resultWrapper2 = (ResultWrapper) task.getResult();
                Object sharedDefault = SharedObjects.DEFAULT;
                RequestSource source2 = this.source;
                Task resultTask = this.owner.loadResult(resultWrapper2, source2);
                WrapperContinuation continuation = new WrapperContinuation(4, resultWrapper2);
                ImmediateExecutor executor = Task.IMMEDIATE_EXECUTOR;
                // The default path splits the outcome: an error goes to a WrapperContinuation that
                // holds the original wrapper, and a TaskContinuation runs on success.
                return resultTask.onError(continuation, executor).onSuccess(new TaskContinuation(8), executor);
        }
    }
}
