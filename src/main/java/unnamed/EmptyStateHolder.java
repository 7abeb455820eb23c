/*
 * A view holder that only hands its view to the ViewTagIterator constructor.
 */
package unnamed;

import android.view.View;

public final class EmptyStateHolder extends ViewTagIterator {
    public EmptyStateHolder(View view) {
        super(view);
    }

}
