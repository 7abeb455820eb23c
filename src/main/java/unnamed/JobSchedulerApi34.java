package unnamed;

import android.app.job.JobScheduler;

/**
 * API 34 side of JobSchedulerUtil: from Android 14 the jobs of the work scheduler live in their
 * own JobScheduler namespace, so they neither see nor cancel the app's other jobs.
 */
public final class JobSchedulerApi34 {
    /** The namespace WorkManager's system job scheduler keeps its jobs in. */
    public static final String WORK_NAMESPACE = "androidx.work.systemjobscheduler";

    private JobSchedulerApi34() {
    }

    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace(WORK_NAMESPACE);
    }
}
