package unnamed;

import android.view.View;

/**
 * Run when an overlay screen's content has faded out (SelectedStateCoroutine case 17 hands it to
 * fadeOut); kind picks the step. Kind 3: the panel is closed, so the root view that was lifted
 * (elevation 1) while it showed is laid back (reading: the mirror of the case's open step).
 */
public final class FragmentCallback implements ObjectProvider {
    public final OverlayFragment fragment;
    public final int kind;

    public FragmentCallback(OverlayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object getData() {
        if (kind == 3) {
            View root = fragment.rootView();
            if (root != null) {
                root.setElevation(0f);
            }
        }
        return UnitValue.INSTANCE;
    }
}
