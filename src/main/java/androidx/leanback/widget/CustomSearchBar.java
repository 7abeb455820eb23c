package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search screen's search bar (the view that SearchBindingFunction looks up as the search
 * bar), the library's SearchBar as the layout inflates it.
 */
public class CustomSearchBar extends SearchBar {

    public CustomSearchBar(Context context) {
        super(context);
    }

    public CustomSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
