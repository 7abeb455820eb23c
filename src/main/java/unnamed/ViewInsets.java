package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsets {
    /**
     * Forwards the insets to the view's own dispatch and returns its result.
     */
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        // the value is read but not used
        final int state = InsetsDispatchState.value;
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
