package unnamed;

/**
 * A row that handles its own long press without the view (LongClickHandler kind 2). No file of
 * the tree launches that kind; the reading is the case's own call.
 */
public interface ViewHolder {
    void onLongClick();
}
