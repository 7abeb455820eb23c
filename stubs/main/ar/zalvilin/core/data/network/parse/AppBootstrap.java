package ar.zalvilin.core.data.network.parse;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app's back-end client (the Parse back-end, which can't be had here). Nothing
 * is set up, so it is ready at once; every sync is refused: the callback gets an answer that
 * carries only an error, as a back-end that turns the device away would give.
 */
public final class AppBootstrap {
    /** Released once the client is set up; this stand-in has nothing to set up. */
    public static final CountDownLatch readyLatch = new CountDownLatch(0);

    private AppBootstrap() {
    }

    /** The names of the back-end's functions, read once the client is ready (readyLatch). */
    public static RemoteKeys getKeys() {
        return RemoteKeys.INSTANCE;
    }

    /** Asks the back-end for this device's settings; refused here. */
    public static void performSync(int kind, Function1<? super UpdateResult, Unit> callback) {
        callback.invoke(UpdateResult.failed(new IllegalStateException("The back-end refused the sync")));
    }

    /**
     * Sends this device's recordings to the account (push) or takes the account's recordings from
     * it (pull), as SyncRecordingsWorker asks; refused here: the callback gets the error.
     */
    public static void syncRecordings(boolean push, Function1<? super Throwable, Unit> callback) {
        callback.invoke(new IllegalStateException("The back-end refused the sync"));
    }
}
