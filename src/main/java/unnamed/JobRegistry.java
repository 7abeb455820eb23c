package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor that TypedHandler's supplier hands out for import jobs: one shared thread, so
 * imports run one after another and never two at once.
 */
public final class JobRegistry {
    public static final ExecutorService importJobs = Executors.newSingleThreadExecutor();

    private JobRegistry() {
    }
}
