package unnamed;

import android.view.View;

/**
 * What a bounds check reads from the list it looks at: the children, the edges of the parent's
 * content area and the decorated edges of a child, margins included.
 */
public interface LayoutHelper {
    View getChildAt(int index);

    int getStart();

    int getEnd();

    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);
}
