package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;

/**
 * The fragment manager's requests launched for a result, oldest first, with the manager that
 * finds their fragments (the library keeps its own record package-private).
 */
public final class ExpandHolder {
    public final ArrayDeque<LaunchedRequest> pending = new ArrayDeque<>();
    public final FragmentManager controller;

    public ExpandHolder(FragmentManager controller) {
        this.controller = controller;
    }
}
