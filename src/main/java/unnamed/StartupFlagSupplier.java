package unnamed;

import android.util.Log;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The pair that TvPlayer.db's builder hands to Room's setQueryCallback: kind 28 is the callback,
 * which logs each query with its arguments, and kind 29 the executor it runs on, which runs it at
 * once on the thread that made the query.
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
