/*
 * Wraps platform WindowInsets in an implementation object chosen by API level at construction.
 * Equality and hashing delegate to that object. fromWindowInsets builds the wrapper and, for a
 * view attached to a window, passes in the view's root insets, root view and system UI visibility
 * in a fixed order. IMPL holds a shared default instance chosen by API level in the static block.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat IMPL;
    public final WindowInsetsImpl mImpl;

    static {
        // Evaluated once at class load. For example, on API 32 the first test fails and the second
        // matches, so EMPTY_INSETS is used.
        IMPL = Build.VERSION.SDK_INT >= 34 ? WindowInsetsCompatApi30.CONSUMED : Build.VERSION.SDK_INT >= 30 ? WindowInsetsApi30Compat.EMPTY_INSETS : WindowInsetsImpl.EMPTY;
    }

    public WindowInsetsCompat() {
        this.mImpl = new WindowInsetsImpl(this);
    }

    public static WindowInsetsCompat fromWindowInsets(WindowInsets insets, View v) {
        WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // A null or detached view gets plain wrapped insets with no root data applied.
        if (v != null && v.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            WindowInsetsCompat rootWindowInsets = ViewTags.getInsets(v);
            WindowInsetsImpl windowInsetsCompat = result.mImpl;
            windowInsetsCompat.setRootWindowInsets(rootWindowInsets);
            View rootView = v.getRootView();
            // The root view is passed to updateFromRoot and setRootView before computeInsets runs,
            // and system UI visibility is set last.
            windowInsetsCompat.updateFromRoot(rootView);
            windowInsetsCompat.setRootView(rootView);
            windowInsetsCompat.computeInsets();
            windowInsetsCompat.setSystemUiVisibility(v.getWindowSystemUiVisibility());
        }
        return result;
    }

    public WindowInsetsCompat(WindowInsets insets) {
        // Levels are tested newest first, so each device takes the first match. For example, API
        // 32 skips the 35 and 34 branches and gets WindowInsetsApi31Compat.
        if (Build.VERSION.SDK_INT >= 35) {
            this.mImpl = new DisplayCutoutApi28(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            this.mImpl = new WindowInsetsCompatApi30(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            this.mImpl = new WindowInsetsApi31Compat(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            this.mImpl = new WindowInsetsApi30Compat(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.mImpl = new WindowInsetsApi29Compat(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.mImpl = new WindowInsetsApi28Compat(this, insets);
        } else {
            this.mImpl = new ConsumedInsets(this, insets);
        }
    }

    /**
     * Shrinks each side by its delta, floored at 0; for example, left 10 with dL 15 gives 0. When
     * no side changes, the same instance a is returned instead of a new one.
     */
    public static InsetsCompat insetInsets(InsetsCompat a, int dL, int dT, int dR, int dB) {
        int left = Math.max(0, a.left - dL);
        int top = Math.max(0, a.top - dT);
        int right = Math.max(0, a.right - dR);
        int bottom = Math.max(0, a.bottom - dB);
        return (left == a.left && top == a.top && right == a.right && bottom == a.bottom) ? a : InsetsCompat.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.mImpl, ((WindowInsetsCompat) o).mImpl);
    }

    @Override
    public final int hashCode() {
        // A null mImpl hashes to 0, consistent with equals, where Objects.equals treats two nulls
        // as equal.
        return this.mImpl == null ? 0 : this.mImpl.hashCode();
    }

    public final WindowInsets toWindowInsets() {
        // Only a WrappedInsetsImpl exposes platform insets; any other implementation yields null.
        if (this.mImpl instanceof WrappedInsetsImpl) {
            return ((WrappedInsetsImpl) this.mImpl).platformInsets;
        }
        return null;
    }
}
