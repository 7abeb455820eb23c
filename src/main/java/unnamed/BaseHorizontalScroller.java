/*
 * Abstract horizontal scroll view that also acts as an adapter item-selection listener, leaving
 * the listener callbacks to concrete subclasses.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class BaseHorizontalScroller extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {

    protected BaseHorizontalScroller(Context context) {
        super(context);
    }
}
