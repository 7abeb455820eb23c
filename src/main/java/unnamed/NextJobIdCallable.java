/*
 * Hands out job ids from a counter stored in the work database's preference table under
 * "next_job_scheduler_id". Each call reads the stored value and writes back its successor. It
 * returns the read value if that lies within 0..maxJobId; otherwise it returns 0 and stores 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final WorkStore jobDatabase;
    public final int maxJobId;

    public NextJobIdCallable(WorkStore workStore, int maxJobId) {
        this.jobDatabase = workStore;
        this.maxJobId = maxJobId;
    }

    // Stores the following id (wrapping at Integer.MAX_VALUE); an out-of-range id yields 0 and restarts the sequence at 1.
    @Override
    public final Object call() {
        Long l;
        WorkDatabase workDatabase = this.jobDatabase.database;
        Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int i = 0;
        // A missing entry counts as 0, so with a non-negative maxJobId the first call returns 0
        // and stores 1.
        int intValue = longValue != null ? longValue.intValue() : 0;
        if (intValue == Integer.MAX_VALUE) {
            l = Long.valueOf(0L);
        } else {
            l = Long.valueOf((long) (intValue + 1));
        }
        KeyValueDao keyValueDao = workDatabase.preferenceDao();
        PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", l);
        // The successor is written before the range check, so the reset below overwrites it when
        // the read value is out of range.
        QueryRunner.run(keyValueDao.database, false, true, new DaoOperation(keyValueDao, 6, entry));
        // With maxJobId 100, a stored 100 is returned and 101 is left; the next call reads 101,
        // returns 0 and stores 1.
        if (intValue >= 0 && intValue <= this.maxJobId) {
            i = intValue;
        } else {
            KeyValueDao keyValueDao2 = workDatabase.preferenceDao();
            PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", Long.valueOf(1L));
            QueryRunner.run(keyValueDao2.database, false, true, new DaoOperation(keyValueDao2, 6, resetEntry));
        }
        return Integer.valueOf(i);
    }
}
