/*
 * Binds one divider row of the playlist. It shows a relative date for the item, shows a divider
 * line above every row except the first, and sizes the text from the shared device profile.
 * Binding happens only when the adapter's presenter has a root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class StatusTextBinder extends BaseItemViewHolder {
    public final PlaylistAdapter adapter;
    public final ItemDividerBinding holder;

    public StatusTextBinder(PlaylistAdapter playlistAdapter, ItemDividerBinding itemDividerBinding) {
        super(itemDividerBinding.rootTextView);
        this.adapter = playlistAdapter;
        this.holder = itemDividerBinding;
    }

    @Override // unnamed.BaseItemViewHolder
    public final void bindData(DataItem dataItem, int position, DeviceType changePayload) {
        PlaybackRepository itemKey = this.adapter.presenter;
        // Nothing is bound while the screen has no view, so the view keeps what an earlier item
        // left.
        if (itemKey.rootView != null) {
            ItemDividerBinding itemDividerBinding = this.holder;
            View thumbnailTopView = itemDividerBinding.dividerView;
            TextView durationText = itemDividerBinding.textView;
            // 0 is View.VISIBLE and 8 is View.GONE, so row 0 hides the divider and row 3, for
            // example, shows it.
            thumbnailTopView.setVisibility(position > 0 ? 0 : 8);
            // The cast requires the adapter to send only DividerItem data to this holder. Any
            // other type throws ClassCastException.
            durationText.setText(BaseBrowseFragment.formatRelativeDate(((DividerItem) dataItem).date, true, true));
            durationText.setTextSize(DeviceProfile.profile.textSize);
        }
    }
}
