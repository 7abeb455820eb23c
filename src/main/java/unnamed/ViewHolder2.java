/*
 * Wraps one Android View, fixed at construction, together with several mutable int fields and no
 * behavior.
 */
package unnamed;

import android.view.View;

public final class ViewHolder2 {

    public int position;
    public final View view;
    public int mode;
    public int id;
    public int count;
    public int index;
    public int visible;

    public ViewHolder2(View view) {
        this.view = view;
    }
}
