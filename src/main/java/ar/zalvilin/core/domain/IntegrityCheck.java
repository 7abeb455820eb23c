package ar.zalvilin.core.domain;

import unnamed.IntegrityData;

/**
 * State of the checks in the database tasks and providers: the counters that the check loops
 * read and the failed checks alter, and the load of the check block. The block is answered by
 * the native guard library, asked through {@link RuntimeInfo}; where it is absent the
 * load fails quietly, the block stays null and the callers' own branch for that runs.
 */
public final class IntegrityCheck {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 100;

    public static final Object lock = new Object();

    public static int counter;
    public static int primaryCounter;
    public static int secondaryCounter;

    private IntegrityCheck() {}

    /** Loads the check block; it stays null without the library. */
    public static void load() {
        IntegrityData.store(RuntimeInfo.blockOf(FIRST));
    }

    /** Prepares the loaded block; nothing happens without the library. */
    public static void prepare() {
        RuntimeInfo.prepareOf(FIRST);
    }

    /** A passed check answers the state that a failed check would have cleared. */
    public static boolean primaryCheck() { return RuntimeInfo.check(); }
    public static boolean secondaryCheck() { return RuntimeInfo.check(); }
    public static boolean check() { return RuntimeInfo.check(); }

    /** A passed check changes no state. */
    public static void onVerified() {}
}
