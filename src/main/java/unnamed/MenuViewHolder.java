package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a floating menu: the row's text view (both slots of views) and the adapter whose
 * items it shows, which a click reads the chosen item from.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final MenuAdapter adapter;
    public final ViewPair views;

    public MenuViewHolder(MenuAdapter adapter, ViewPair views) {
        super(views.first);
        this.adapter = adapter;
        this.views = views;
    }
}
