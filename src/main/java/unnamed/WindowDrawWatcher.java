package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Adds a draw listener to the decor view of each host not seen before, unless [installed] is set.
 */
public final class WindowDrawWatcher implements WindowListener {

    /**
     * Keys are weak, so a host that is otherwise unreachable drops out of the set and is not kept
     * alive by it.
     */
    public final Set<HostActivity> attachedWindows = Collections.newSetFromMap(new WeakHashMap<>());

    public volatile boolean installed;

    @Override
    public final void attachTo(HostActivity host) {
        if (installed) return;
        // add returns false for a host already present, so each host gets at most one draw
        // listener.
        if (!attachedWindows.add(host)) return;

        View anchorView = host.getWindow().getDecorView();

        anchorView.getViewTreeObserver().addOnDrawListener(new ViewDrawListener(this, anchorView));
    }
}
