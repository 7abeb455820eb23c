package unnamed;

import android.view.View;

/**
 * A row that handles its own long press (LongClickHandler kind 8 hands it the pressed view). No
 * file of the tree launches that kind; the reading is the case's own call.
 */
public interface VodClickListener {
    void onLongClick(View view);
}
