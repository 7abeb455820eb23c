/*
 * Mutable record pairing a RecyclerView view holder with four plain int fields.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class CounterState {
    public RecyclerView.ViewHolder source;
    public int step;
    public int total;
    public int limit;
    public int count;
}
