package unnamed;

import android.util.Log;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The pair that the databases' builders hand to Room's setQueryCallback: the callback (kind 28 for
 * TvPlayer.db, 17 for TvgPrograms.db) logs each query with its arguments, and the executor it runs
 * on (29, 4) runs it at once on the thread that made the query.
 */
public final class StartupFlagSupplier implements RoomDatabase.QueryCallback, Executor {
    private static final String TAG = "TvPlayerDatabase";

    public final int kind;

    public StartupFlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onQuery(String sqlQuery, List<?> bindArgs) {
        Log.d(TAG, "SQL Query: " + sqlQuery + " SQL Args: " + bindArgs);
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
