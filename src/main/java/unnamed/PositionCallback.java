/*
 * Callback that receives a selected list item together with its position.
 */
package unnamed;

public interface PositionCallback {
    void onSelect(final ListItem3 item, final int position);
}
