/*
 * RecyclerView adapter for a FloatingMenu that shows each ListItem's title as a single TextView
 * row. The items list starts empty and is replaced directly through the public field. Stable ids
 * come from each item's id, so rows can be matched across updates. onCreateViewHolder wraps the
 * inflated row in a MenuViewHolder holding a ViewPair, and onBindViewHolder reads the title view
 * back out of that pair.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ar.zalvilin.tv.base.ui.view.FloatingMenu;

import com.jkqyt.tivi.R;

import java.util.Collections;
import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter {
    public List items;
    public final FloatingMenu menu;

    public MenuAdapter(FloatingMenu menu) {
        super();
        this.menu = menu;
        this.items = Collections.emptyList();
        // Enabled in the constructor, before any observer can be registered, which RecyclerView
        // requires; getItemId then supplies each row's identity.
        this.setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        ListItem item = (ListItem) this.items.get(position);
        return item.id;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        // The holder keeps the adapter it was created with, which onCreateViewHolder sets to this
        // adapter, so this reads the same items list.
        ListItem item = (ListItem) menuHolder.adapter.items.get(position);
        TextView itemText = (TextView) menuHolder.views.second;
        itemText.setText(item.title);
        // Runs on every bind, so a reused row view always comes back enabled.
        menuHolder.itemView.setEnabled(true);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself; the cast below requires
        // the layout's root to be a TextView.
        View item = inflater.inflate(R.layout.layout0078, parent, false);

        if (item != null) {
            TextView itemText = (TextView) item;
            // The same TextView fills both halves of the pair, and binding reads the second one.
            return new MenuViewHolder(this, new ViewPair(itemText, itemText));
        }

        // A null root is reported through Errors.throwUninitialized; the null return is reached
        // only if that call returns.
        Errors.throwUninitialized("rootView");
        return null;
    }
}
