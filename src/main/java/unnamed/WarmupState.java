package unnamed;

import kotlinx.coroutines.Job;

/** The startup's codec warm-up job, and the key block its check compares (PlayerHelper's). */
public final class WarmupState {
    public static boolean initialized;
    public static volatile Job warmupJob;

    private WarmupState() {}

    public static byte[] referenceBlock() {
        return PlayerHelper.getKeyBytes();
    }
}
