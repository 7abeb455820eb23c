package unnamed;

import java.io.IOException;

/**
 * A listener of a ProgressSource that can itself take more listeners: it registers them with the
 * source and passes a load failure on to it.
 */
public interface SourceListener extends SourceListenerBase {
    void addListener(SourceListenerBase listener);

    void onIOError(IOException error);
}
