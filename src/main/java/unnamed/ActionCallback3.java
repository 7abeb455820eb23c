/*
 * A task continuation whose action depends on type. For 0 it takes the source task's String result
 * and returns what outer.loader.load gives for a CacheLoader built from it and the entry's task.
 * Any other type completes the entry's task with null, drops the entry from outer.pending and
 * returns the source task.
 */
package unnamed;

public final class ActionCallback3 implements TaskInterface {

    public final TaskSource entry;

    public final Holder3 outer;

    public final int type;

    public ActionCallback3(Holder3 outer, TaskSource entry, int i) {
        this.type = i;
        this.outer = outer;
        this.entry = entry;
    }

    @Override
    public final Object execute(Task sourceTask) {

        switch (type) {

        case 0:

            String s = (String) sourceTask.getResult();
            Task task = entry.task;
            return outer.loader.load(new CacheLoader(outer, s, task));

        default:
            entry.task.trySetResult(null);
            outer.pending.remove(entry);
            break;
        }
        return sourceTask;
    }
}
