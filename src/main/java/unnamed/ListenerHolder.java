package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners an activity's screens register on it (HostActivity.holder), each in its
 * ValueWrapper; a list safe to add to while it is read.
 */
public final class ListenerHolder {
    public final List<ValueWrapper> listeners = new CopyOnWriteArrayList<>();
}
