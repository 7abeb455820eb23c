/*
 * Chains follow-up work onto a finished task: its result, cast to ObjectState, is loaded by mapper
 * with upstream, and a ContinueTask over the original task runs on the immediate executor.
 */
package unnamed;

public final class FlatMapOperator implements TaskInterface {
    public final int index;
    public final BaseEntity2 mapper;
    public final UpstreamSource upstream;

    public FlatMapOperator(BaseEntity2 mapper, UpstreamSource upstream, int index) {
        this.index = index;
        this.mapper = mapper;
        this.upstream = upstream;
    }

    @Override // unnamed.TaskInterface
    public final Object execute(Task task) {
        // Index 0 passes mode 1 to ContinueTask; every other index passes 0.
        switch (this.index) {
            case 0:
                return this.mapper.load((ObjectState) task.getResult(), this.upstream).continueWithTask(new ContinueTask(task, 1), Task.IMMEDIATE_EXECUTOR);
            default:
                return this.mapper.load((ObjectState) task.getResult(), this.upstream).continueWithTask(new ContinueTask(task, 0), Task.IMMEDIATE_EXECUTOR);
        }
    }
}
