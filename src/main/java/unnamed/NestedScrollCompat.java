/*
 * Picks a scroll listener for a NestedScrollView at construction: a ModernScrollListener on API
 * level 35 and above, otherwise a ScrollFallback built with 7.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollCompat {
    public final ScrollListener helper;

    public NestedScrollCompat(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.helper = new ModernScrollListener(nestedScrollView);
        } else {
            this.helper = new ScrollFallback(7);
        }
    }
}
