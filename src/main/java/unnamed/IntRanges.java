package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.Log;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Shared helpers of the media, database and screen code: warnings to the log, one-shot SQL on a
 * connection, the progression bound of stepped loops and the activity transition animations.
 * MapUtils extends it only to reach the same statics.
 */
public abstract class IntRanges {
    private static final String TAG = "IntRanges";

    /** Logs a broken media invariant with its exception; playback goes on. */
    public static void check(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** Same report as check, for arguments that callers go on to use anyway. */
    public static void require(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * The library's coroutineScope under the name MediaChecks.suspendUntilStarted uses: the block
     * (its repeatOnLifecycle body) runs in a child scope of the caller's coroutine; returns
     * COROUTINE_SUSPENDED while it waits, else its result.
     */
    public static Object awaitState(Continuation completion, Function2 block) {
        return CoroutineScopeKt.coroutineScope(block, completion);
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void log(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** Runs one statement that returns no rows (a PRAGMA or DDL) on the connection. */
    public static void execute(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    public static void execSql(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** Throws the SQLite error of the given result code (21 is SQLITE_MISUSE). */
    public static Void throwIfClosed(int errorCode, String message) {
        return SQLite.throwSQLiteException(errorCode, message);
    }

    /** The last value that a loop from start to end by step reaches (Kotlin's progression bound). */
    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static int mod(int a, int b) {
        int r = a % b;
        return r >= 0 ? r : r + b;
    }

    /** Stored counts come back as they are; callers map 0 to their own default. */
    public static int normalize(int value) {
        return value;
    }

    /** The animation resource that the activity theme gives the transition attribute, or -1. */
    public static int getThemeAnimation(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resId;
    }

    /**
     * Asks for the parental PIN over activity (the player's channel options go through it, request
     * 1): PinDialog's call form, whose answer goes to the activity's onFragmentResult.
     */
    public static void launchSync(FragmentActivity activity, boolean check, int requestCode,
            boolean flag, Parcelable payload, int mask) {
        PinDialog.show(activity.getSupportFragmentManager(), check, requestCode, flag, payload, mask);
    }

    /**
     * The settings root's PIN prompt, over the settings panel that holds it: the right PIN goes to
     * the panel (MainSettingsFragment.onResult), which opens the page of the request code.
     */
    public static void showPinPrompt(ActivityHost host, boolean check, int requestCode,
            boolean flag, Parcelable payload, int mask) {
        PinDialog.show(host.getChildFragmentManager(), check, requestCode, flag, payload, mask);
    }

    /** The channel settings' name for the PIN prompt over the activity (launchSync). */
    public static void requirePin(FragmentActivity activity, boolean check, int requestCode,
            boolean flag, Parcelable payload, int mask) {
        launchSync(activity, check, requestCode, flag, payload, mask);
    }
}
