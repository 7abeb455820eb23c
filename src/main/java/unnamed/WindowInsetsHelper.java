/*
 * Bridges window-inset handling onto platform View calls. applyInsets lets a view take its share
 * of system-window insets. installInsetsListener routes inset callbacks through a wrapper kept in
 * view tags. dispatchApplyWindowInsets invokes the listener stored under tag id03a3 directly.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.example.tivi.R;

public abstract class WindowInsetsHelper {
    public static InsetsWrapper applyInsets(View view, InsetsWrapper insets, Rect outInsets) {
        WindowInsets insetsObj = insets.toWindowInsets();
        // computeSystemWindowInsets writes the consumed part into outInsets and returns the rest,
        // which is rewrapped for the view.
        if (insetsObj != null) {
            return InsetsWrapper.fromWindowInsets(view.computeSystemWindowInsets(insetsObj, outInsets), view);
        } else {
            // Without platform insets nothing is consumed, so outInsets is cleared and the input
            // comes back unchanged.
            outInsets.setEmpty();
            return insets;
        }
    }

    public static void installInsetsListener(View view, InsetsListener listener) {
        InsetsListenerWrapper wrapperListener;

        if (listener != null) {
            wrapperListener = new InsetsListenerWrapper(view, listener);
        } else {
            wrapperListener = null;
        }

        // Below API 30 the wrapper, or null, is also kept under tag id039a.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.id039a, wrapperListener);
        }

        // A non-null tag id0399 leaves the view's current listener untouched.
        if (view.getTag(R.id.id0399) != null) {
            return;
        }

        if (wrapperListener != null) {
            view.setOnApplyWindowInsetsListener(wrapperListener);
        } else {
            // Clearing the listener falls back to whatever listener is stored under tag id03a3.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.id03a3));
        }
    }

    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.id03a3);
        // With no listener in tag id03a3, the insets are ignored.
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }
}
