package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import kotlinx.coroutines.Job;

/**
 * A channel card of the search screen's channel results (EpisodeAdapter, layout0071, the channel
 * strip's card). A click hands the card to TaskContinuation2 (kind 15), which opens the channel
 * through the search screen; focus lifts the card as the player's strip does (ChannelViewHolder).
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_EPISODE = 0;

    public final EpisodeAdapter adapter;
    public final ControlsLayout controls;
    /** The card's bind work (its programme line), cancelled when the card is rebound or recycled. */
    public Job disposable;
    /** The card's focus work, cancelled when the card is recycled. */
    public Job focusDisposable;

    public EpisodeViewHolder(EpisodeAdapter adapter, ControlsLayout controls) {
        super(controls.rootView);
        this.adapter = adapter;
        this.controls = controls;
        View root = controls.rootView;
        root.setClipToOutline(true);
        ViewUtilsKt.bindClick(adapter.owner, root, new TaskContinuation2(this, null, 15));
        root.setOnFocusChangeListener((view, hasFocus) -> setFocused(hasFocus, false));
        ViewUtilsKt.setKeyListener(root, null, null, 3);
    }

    /** A focused card grows to 113% and its elevation rises from 4 to 8 dp, as the strip's cards do. */
    public final void setFocused(boolean focused, boolean animate) {
        ViewUtilsKt.scaleView(itemView, focused ? 1.13f : 1.0f, animate);
        itemView.setElevation(ViewUtilsKt.dpToPxF(focused ? 8 : 4, adapter.owner));
    }
}
