/*
 * Hands pending work specs to a list of schedulers. Inside one database transaction it reads the
 * candidate specs and stamps the scheduled time on the batches it is about to hand out. After
 * commit, schedulers with limited slots get the bounded batch and the rest get the wider eligible
 * list. markScheduled writes one shared timestamp into each spec of a list.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public abstract class WorkScheduling {
    public static final int DEFAULT_PRIORITY = 0;

    static {
        WorkLogger.nixWorker("Schedulers");
    }

    public static void scheduleWork(WorkConfig config, WorkDatabase database, List list) {
        // A null or empty scheduler list means nothing is read from or written to the database.
        if (list != null && list.size() != 0) {
            WorkSpecQueries workSpecDao = database.workSpecDao();
            // Reads and time stamps share one transaction; endTransaction in the finally block
            // rolls back if anything throws before setTransactionSuccessful.
            database.beginTransaction();
            List eligibleWork;
            List allEligibleWork;
            try {
                List contentUriWork;
                // Only on API 24 and above is the contentUriWork query run and its specs marked;
                // on older releases it stays null.
                if (Build.VERSION.SDK_INT >= 24) {
                    contentUriWork = (List) DbAccess.performBlocking(workSpecDao.database, true, false,
                            new WorkSpecQuery(14));
                    markScheduled(workSpecDao, config.clock, contentUriWork);
                } else {
                    contentUriWork = null;
                }
                int schedulerLimit = config.schedulerLimit;
                // The batch is bounded by config.schedulerLimit; the contentUriWork specs are
                // appended after marking, so they reach the limited-slot schedulers as well.
                eligibleWork = (List) DbAccess.performBlocking(workSpecDao.database, true, false,
                        new EligibleWorkQuery(schedulerLimit));
                markScheduled(workSpecDao, config.clock, eligibleWork);
                if (contentUriWork != null) {
                    eligibleWork.addAll(contentUriWork);
                }
                // This wider list is read but not marked here.
                allEligibleWork = (List) DbAccess.performBlocking(workSpecDao.database, true, false,
                        new WorkSpecQuery(17));
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Schedulers with limited slots get the limited batch, the others get all eligible work.
            if (eligibleWork.size() > 0) {
                ContentType[] eligibleArray = (ContentType[]) eligibleWork.toArray(new ContentType[eligibleWork.size()]);
                for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                    if (scheduler.hasLimitedSlots()) {
                        scheduler.schedule(eligibleArray);
                    }
                }
            }
            if (allEligibleWork.size() > 0) {
                ContentType[] allEligibleArray = (ContentType[]) allEligibleWork.toArray(new ContentType[allEligibleWork.size()]);
                for (WorkScheduler scheduler : (List<WorkScheduler>) list) {
                    if (!scheduler.hasLimitedSlots()) {
                        scheduler.schedule(allEligibleArray);
                    }
                }
            }
        }
    }

    /**
     * Returns before reading the clock on an empty list. config.getClass() only null-checks the
     * argument; the time comes from System.currentTimeMillis, read once so every spec in the list
     * gets the same value.
     */
    public static void markScheduled(WorkSpecQueries workSpecDao, ConfigFlags config, List list) {
        if (list.size() <= 0) {
            return;
        }
        config.getClass();
        long j = System.currentTimeMillis();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            workSpecDao.updateScheduledTime(j, ((ContentType) it.next()).id);
        }
    }
}
