package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

public final class ChannelTabViewHolder extends RecyclerView.ViewHolder {
    public final TextItemAdapter host;
    public final ListItemBinding binding;

    public ChannelTabViewHolder(TextItemAdapter adapter, ListItemBinding binding) {
        super((FrameLayout) binding.rootView);
        this.host = adapter;
        this.binding = binding;
        View root = (FrameLayout) binding.rootView;
        root.setOnFocusChangeListener(new FocusChangeDispatcher(12, this));
        SearchFragment fragment = adapter.host;
        ReadProperty action = new ReadProperty(adapter, fragment, null, 22);
        ViewUtilsKt.bindClick(fragment, root, action);
        ViewUtilsKt.setKeyListener(root, null, null, 3);
    }

    /**
     * Recolors the label and toggles the check mark; call again whenever focus or the grid's
     * selection changes.
     */
    public final void updateSelection(boolean hasFocus) {
        int pos = getBindingAdapterPosition();
        // Without a position there is nothing to compare with the grid's selection, so the styling
        // is left as it was.
        if (pos == -1) {
            return;
        }
        boolean isSelected = pos == host.gridView.getSelectedPosition();
        ListItemBinding binding = this.binding;
        CustomTextView textItem = (CustomTextView) binding.secondView;
        int colorId;
        // Black text is used only while focused with swipe enabled; otherwise the color tracks
        // selection.
        if (!hasFocus || !AppSettings.instance.isSwipeEnabled()) {
            colorId = isSelected ? R.color.color0374 : R.color.color047c;
        } else {
            colorId = android.R.color.black;
        }
        textItem.setTextColor(textItem.getContext().getColor(colorId));
        // 0 and 8 are View.VISIBLE and View.GONE: the check mark shows on the selected item only
        // while it is unfocused.
        int visibility = isSelected && !hasFocus ? 0 : 8;
        binding.firstView.setVisibility(visibility);
    }
}
