package unnamed;

import java.io.IOException;

/**
 * Told of the loads a ProgressSource runs: each failure with its IOException.
 */
public interface SourceListenerBase {
    void onIOError(IOException error);
}
