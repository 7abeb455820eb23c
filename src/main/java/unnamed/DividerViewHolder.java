package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The day divider row of the history list (ActionListAdapter's layout007a rows, the DayItem
 * rows): the date as the other dated lists show it (StatusTextBinder), the line above every
 * divider but the first.
 */
public final class DividerViewHolder extends BaseHolder3 {
    public final ActionListAdapter adapter;
    public final ItemDividerBinding binding;

    public DividerViewHolder(ActionListAdapter adapter, ItemDividerBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(ListItem2 item, int position, SelectionEvent payload) {
        Object row = item;
        View line = binding.divider;
        TextView text = binding.label;
        line.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        text.setText(BaseBrowseFragment.formatRelativeDate(((DayItem) row).date, true, true));
        text.setTextSize(DeviceProfile.profile.textSize);
    }
}
