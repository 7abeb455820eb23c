/*
 * Keeps the task executor, a ViewModelProviderImpl given as workSpec, and the WorkSpecDao fetched
 * once from the WorkDatabase at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkForegroundUpdater {
    public final TaskExecutor taskExecutor;
    public final ViewModelProviderImpl workSpec;
    public final WorkSpecDao workSpecDao;

    static {
        // Runs once when the class loads, and the tag it makes is not kept.
        BrandType.makeWorkerTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, ViewModelProviderImpl workSpec) {
        this.taskExecutor = taskExecutor;
        this.workSpec = workSpec;
        workSpecDao = workDatabase.workSpecDao();
    }
}
