/*
 * Resolves a single FlagsService once, during class initialization, and publishes it as instance
 * for all callers.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceHolder {
    public static final FlagsService instance;
    static {
        // Disk reads are allowed only for the lookup; finally restores the earlier thread policy
        // even if the lookup throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        FlagsService found = null;
        boolean hasService;
        try {
            Iterator<FlagsService> it;
            try {
                it = Arrays.asList(new FlagsService[0]).iterator();
            } catch (Throwable th) {
                throw new ServiceConfigurationError(th.getMessage(), th);
            }
            hasService = it.hasNext();
            if (hasService) {
                found = it.next();
                // A second service fails this check instead of one being picked silently.
                MediaChecks.checkArgument("Expected at most one FlagsService", !it.hasNext());
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        // Falls back to a default service when none is registered
        instance = hasService ? found : new FlagsService();
    }
}
