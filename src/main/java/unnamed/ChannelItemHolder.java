/*
 * Holds one channel card in a list and wires focus, click and layout-lock listeners on its root
 * layout to the owning fragment. updateVisibility toggles the last-channel icon and the subtitle's
 * layout flag. load replaces any running refresh with a new coroutine that fills the card from the
 * given channel.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

public final class ChannelItemHolder extends ToolbarViewHolder {

    public final MediaListAdapter host;
    public final CardItemBinding binding;
    public kotlinx.coroutines.Job loadJob;
    public kotlinx.coroutines.Job refreshJob;
    public CardState stateJob;
    public final Drawable placeholder;

    /**
     * binding.rootView must be a CustomConstraintLayout, or the cast throws.
     */
    public ChannelItemHolder(final MediaListAdapter adapter, final CardItemBinding binding) {
        super((CustomConstraintLayout) binding.rootView);
        this.host = adapter;
        this.binding = binding;

        CustomConstraintLayout layout = (CustomConstraintLayout) this.binding.rootView;
        ChannelsListFragment frag = adapter.context;
        ChainSlot[] slots = ChannelsListFragment.properties;
        // Built once per holder from the fragment and kept for the holder's lifetime.
        placeholder = frag.buildTintedIcon();
        layout.setOnLayoutLockedListener(new ViewModelCreator7(frag, 1));

        layout.setOnFocusChangeListener (new FocusStateListener(ChannelItemHolder.this, 5, frag));
        ViewUtilsKt.bindClick(frag, layout, new TaskContinuation2(ChannelItemHolder.this, null, 8));

        ViewUtilsKt.setKeyListener(layout, null, null, 3);
    }

    public final void updateVisibility(final ChannelForTvGuide item, final boolean ignoreLayout) {
        // The icon is shown only on the last played channel while navigation is showing;
        // otherwise it is GONE and takes no layout space.
        this.binding.iconImage.setVisibility(item.id == AppSettings.INSTANCE.getLastChannelId()
                && MainNavigationKt.shouldShowNavigation(2, host.context)
                ? View.VISIBLE : View.GONE);
        // subtitleText must be a ForceLayoutTextView, or the cast throws.
        ForceLayoutTextView mainTitle = ((ForceLayoutTextView) this.binding.subtitleText);
        mainTitle.setIgnoreLayoutOneTime(ignoreLayout);
    }

    public final void load(final ChannelForTvGuide item, final boolean buildMediaCards) {
        ChannelsListFragment fragment = host.context;
        // Cancelling first means an earlier refresh for this holder is stopped before a new one
        // starts, for example when the holder is rebound to another channel.
        kotlinx.coroutines.Job previousJob = refreshJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        // The new job runs in the fragment's lifecycle scope and is kept so that the next load can
        // cancel it.
        refreshJob = CoroutineLauncher.launch(AndroidScopes.lifecycleScope(fragment),
             null, 0, new TvGuideUpdateLambda(buildMediaCards, this, item, fragment, null, 2), 3);
    }
}
