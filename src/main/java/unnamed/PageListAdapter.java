/*
 * Lists a pinned Player's tracks under a header row. Position 0 is the header and position p shows
 * items[p-1]. The viewType field, not RecyclerView's view type, picks the header mode. In mode 0
 * the header indicator lights when no item's track group is overridden in the player's
 * TrackSelectionParameters. In any other mode it lights when no item's track is selected. Clicks
 * go to ClickDispatcher or DialogButtonListener along with this adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

public final class PageListAdapter extends RecyclerView.Adapter {

    public final int viewType;
    public final PageFragment fragment;
    public final PageFragment hostFragment;
    /**
     * Expected to hold ListItem4 entries; updateItems assigns an ImmutableArrayList.
     */
    public List items;

    public PageListAdapter(PageFragment pageFragment, int viewType) {
        this.items = new ArrayList();
        this.viewType = viewType;
        this.fragment = pageFragment;
        this.hostFragment = pageFragment;
    }

    private final void log(String str) {
    }

    public void bindHolder(ItemViewHolder3 itemViewHolder3, int i) {
        switch (viewType) {
            case 1:
                bindRow(itemViewHolder3, i);

                // Re-checks item rows only, since position 0 is the header. This overwrites the
                // indicator set by bindRow using the selection test alone, without bindRow's
                // override check. It also runs when bindRow returned early because no player was
                // set.
                if (i > 0) {
                    ListItem4 item = (ListItem4) this.items.get(i - 1);
                    int index = item.index;
                    int visibility = item.flags.isTrackSelected(index) ? 0 : 4;
                    itemViewHolder3.indicator.setVisibility(visibility);
                }
                break;
            default:
                bindRow(itemViewHolder3, i);
                break;
        }
    }

    public void updateItems(List list) {
        boolean z;
        PageFragment pageFragment = this.fragment;
        ImageView imageView = pageFragment.toggleView;
        // The list must be an ImmutableArrayList, because its length field is read directly.
        int size = ((ImmutableArrayList) list).length;
        int i = 0;
        // Stops at the first selected item; for an empty list, z stays false.
        while (true) {
            if (i < size) {
                ListItem4 item = (ListItem4) ((ImmutableArrayList) list).get(i);
                int index = item.index;
                if (item.flags.isTrackSelected(index)) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            } else {
                z = false;
                break;
            }
        }
        if (imageView != null) {
            imageView.setImageDrawable(z ? pageFragment.onIcon : pageFragment.offIcon);
            imageView.setContentDescription(z ? pageFragment.onDescription : pageFragment.offDescription);
        }
        // Items are replaced only after the fragment's toggle icon and content description have
        // been updated to match whether any selection was found.
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (viewType) {
            case 1:
                bindHolder((ItemViewHolder3) baseViewHolder, i);
                return;
            default:
                bindHolder((ItemViewHolder3) baseViewHolder, i);
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Example: three items give four rows, and an empty list gives no header at all.
        if (this.items.isEmpty()) {
            return 0;
        }
        // One extra row for the header at position 0
        return this.items.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so layout params resolve, but not attached, because
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(this.hostFragment.getContext()).inflate(R.layout.layout0041, viewGroup, false);
        return new ItemViewHolder3(inflate);
    }

    public final void bindRow(ItemViewHolder3 itemViewHolder3, int i) {
        int i2;
        boolean z;
        Player tuple = this.hostFragment.pinMarker;
        if (tuple == null) {
            return;
        }
        if (i == 0) {
            int action = viewType;
            switch (action) {
                case 0:
                    itemViewHolder3.titleView.setText(R.string.str00c0);
                    PageFragment pageFragment = this.fragment;
                    tuple = pageFragment.pinMarker;
                    boolean containsFlag = containsFlag(tuple.getTrackSelectionParameters());
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE. The indicator shows when no
                    // item's group appears in the overrides.
                    itemViewHolder3.indicator.setVisibility(!containsFlag ? 0 : 4);
                    itemViewHolder3.clickTarget.setOnClickListener(new ClickDispatcher(8, this));
                    break;
                default:
                    itemViewHolder3.titleView.setText(R.string.str00c1);
                    int count = 0;
                    while (true) {
                        if (count < this.items.size()) {
                            ListItem4 item = (ListItem4) this.items.get(count);
                            int index = item.index;
                            if (item.flags.isTrackSelected(index)) {
                                i2 = 0;
                                break;
                            } else {
                                count++;
                            }
                        } else {
                            i2 = 1;
                            break;
                        }
                    }
                    // i2 is 1 only when the loop finished without finding a selected item, so a
                    // visible indicator means none is selected.
                    itemViewHolder3.indicator.setVisibility(i2 != 0 ? 0 : 4);
                    itemViewHolder3.clickTarget.setOnClickListener(new ClickDispatcher(10, this));
                    break;
            }
            return;
        }
        // Rows are offset by one for the header, so position 1 maps to items[0].
        ListItem4 item2 = (ListItem4) this.items.get(i - 1);

        TrackGroup key = item2.flags.getMediaTrackGroup();
        // A track counts as checked only when its group has an override and the item's own index
        // is selected within that group.
        if (tuple.getTrackSelectionParameters().overrides.get(key) != null) {
            int index = item2.index;
            z = item2.flags.isTrackSelected(index);
        } else {
            z = false;
        }
        itemViewHolder3.titleView.setText(item2.title);
        itemViewHolder3.indicator.setVisibility(z ? 0 : 4);
        itemViewHolder3.clickTarget.setOnClickListener(new DialogButtonListener(this, tuple, key, item2));
    }

    public boolean containsFlag(TrackSelectionParameters configSnapshot) {
        for (int i = 0; i < this.items.size(); i++) {
            TrackGroup itemKey = ((ListItem4) this.items.get(i)).flags.getMediaTrackGroup();
            // Tests only whether the group key is present, not which tracks the override picks. An
            // empty item list returns false.
            if (configSnapshot.overrides.containsKey(itemKey)) {
                return true;
            }
        }
        return false;
    }
}
