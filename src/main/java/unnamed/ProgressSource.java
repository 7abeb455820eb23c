package unnamed;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of a load and tells each of them of a failure, in the order they were
 * added.
 */
public class ProgressSource {
    public final CopyOnWriteArrayList<SourceListenerBase> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SourceListenerBase listener) {
        listeners.addIfAbsent(listener);
    }

    public void onError(IOException error) {
        for (SourceListenerBase listener : listeners) {
            listener.onIOError(error);
        }
    }
}
