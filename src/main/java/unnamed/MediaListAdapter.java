/*
 * Feeds a RecyclerView list in which channel entries get a card view and every other item gets a
 * single text row. Card views come first from the fragment's pool of prepared views and are
 * inflated only when the pool is empty. Each card is checked for all required children before a
 * holder is built. Both onBindViewHolder overloads route to bind, which uses the first payload to
 * choose between a visibility-only refresh, a visibility refresh plus a light load, or a full bind
 * of title, badge and poster. When a card holder is recycled, its refresh and load jobs are
 * cancelled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class MediaListAdapter extends ListAdapterBase2 {
    /**
     * Fragment that owns this adapter; it supplies the pool of prepared card views and the string
     * resources used when creating holders.
     */
    public final ChannelsListFragment context;

    public MediaListAdapter(ChannelsListFragment channelsListFragment) {
        super(new ItemDiffCallback(6));
        this.context = channelsListFragment;
    }

    /**
     * Binds only channel cards: a holder of another type, or an item that is not a ChannelEntry,
     * is left untouched. So is every card while the host activity has no parent fragment. Only the
     * first payload counts; later ones are ignored.
     */
    public final void bind(ToolbarViewHolder holder, int position, List payloads) {
        if (holder instanceof ChannelItemHolder) {
            ChannelItemHolder channelItemHolder = (ChannelItemHolder) holder;
            Object item = getItem(position);
            ChannelEntry channelEntry = item instanceof ChannelEntry ? (ChannelEntry) item : null;
            if (channelEntry != null) {
                Object first = CollectionUtils.first(payloads);
                UpdateType loadState = first instanceof UpdateType ? (UpdateType) first : null;
                CardItemBinding cardItemBinding = channelItemHolder.binding;
                ChannelForTvGuide channelForTvGuide = channelEntry.channel;
                ActivityHost activityHost = channelItemHolder.host.context;
                if (activityHost.parentFragment == null) {
                    return;
                }
                // The payload decides whether only part of the card is refreshed or the whole card is bound
                int i = loadState == null ? -1 : LoadStateMappings.$SwitchMap$unnamed$LoadState[loadState.ordinal()];
                if (i == 1) {
                    channelItemHolder.updateVisibility(channelForTvGuide, true);
                    return;
                } else if (i != 2) {
                    CardState cardState = channelItemHolder.stateJob;
                    // stateJob caches the profile last applied, and the check compares references.
                    // Text sizes are therefore set only on the first bind, or after
                    // DeviceProfile.profile is replaced by another object.
                    if (cardState == null || cardState != DeviceProfile.profile) {
                        channelItemHolder.stateJob = DeviceProfile.profile;
                        ((ForceLayoutTextView) cardItemBinding.titleText).setTextSize(DeviceProfile.profile.textSize);
                        ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView) cardItemBinding.subtitleText;
                        CardState cardState2 = channelItemHolder.stateJob;
                        forceLayoutTextView.setTextSize(cardState2.subtitleTextSize);
                    }
                    ImageLoadingKt.loadImageWithDefaults(activityHost, channelForTvGuide.catchupInfo, (CustomImageView) cardItemBinding.badgeImage, channelItemHolder.placeholder, 0, null, 24);
                    String str = channelForTvGuide.displayName;
                    AppSettings appSettings2 = AppSettings.instance;
                    // In strict mode the group title is prefixed with two spaces between it and
                    // the name, so group "News" and name "One" show as "News  One".
                    if (appSettings2.isStrictMode()) {
                        str = channelEntry.groupTitle + "  " + str;
                    }
                    ((ForceLayoutTextView) cardItemBinding.titleText).setText(str);
                    // 0 is View.VISIBLE and 8 is View.GONE. The poster shows only when the channel
                    // has at least one catch-up hour and the catch-up icon setting is on; if
                    // either is false, the poster is removed from layout.
                    cardItemBinding.posterImage.setVisibility((channelForTvGuide.effectiveCatchupHours > 0) && appSettings2.getShowCatchupIconInChannelsList() ? 0 : 8);
                    // Full binds pass false to updateVisibility and true to load, the reverse of
                    // the payload branch that follows.
                    channelItemHolder.updateVisibility(channelForTvGuide, false);
                    channelItemHolder.load(channelForTvGuide, true);
                    return;
                } else {
                    channelItemHolder.updateVisibility(channelForTvGuide, true);
                    channelItemHolder.load(channelForTvGuide, false);
                    return;
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds without payloads pass an empty list, so no UpdateType is found and the whole card
        // is bound.
        bind((ToolbarViewHolder) holder, position, Lists.EMPTY);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        ChannelItemHolder channelItemHolder;
        kotlinx.coroutines.Job cancellable;
        kotlinx.coroutines.Job cancellable2;
        ToolbarViewHolder holder = (ToolbarViewHolder) baseViewHolder;
        if (holder instanceof ChannelItemHolder) {
            channelItemHolder = (ChannelItemHolder) holder;
        } else {
            channelItemHolder = null;
        }
        // Both the refresh and load jobs of a recycled channel holder are cancelled.
        // Text rows hold no jobs.
        if (channelItemHolder != null && (cancellable2 = channelItemHolder.refreshJob) != null) {
            cancellable2.cancel(null);
        }
        if (channelItemHolder != null && (cancellable = channelItemHolder.loadJob) != null) {
            cancellable.cancel(null);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        return item instanceof ChannelEntry ? R.layout.layout007f : R.layout.layout0080;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView;
        if (viewType == R.layout.layout007f) {
            // Reuse a prepared card view from the fragment when one is available
            inflateView = this.context.channelItems.acquire();
            // An empty pool yields null, so the card is inflated with false as the attach flag,
            // leaving RecyclerView to attach it.
            if (inflateView == null) {
                inflateView = ViewUtilsKt.inflateView(parent, viewType, false);
            }
        } else {
            inflateView = ViewUtilsKt.inflateView(parent, viewType, false);
        }
        if (viewType == R.layout.layout007f) {
            // missingId always holds the id about to be checked, so a failed lookup makes the
            // error name the first missing child. The Space is checked but not kept in the
            // binding.
            int missingId = R.id.id0218;
            AppCompatImageView leadingIcon = (AppCompatImageView) ViewFinder.findChildViewById(inflateView, R.id.id0218);
            if (leadingIcon != null) {
                missingId = R.id.id0224;
                CustomImageView logoImage = (CustomImageView) ViewFinder.findChildViewById(inflateView, R.id.id0224);
                if (logoImage != null) {
                    missingId = R.id.id022a;
                    AppCompatImageView trailingIcon = (AppCompatImageView) ViewFinder.findChildViewById(inflateView, R.id.id022a);
                    if (trailingIcon != null) {
                        missingId = R.id.id0304;
                        CustomProgressBar progressBar = (CustomProgressBar) ViewFinder.findChildViewById(inflateView, R.id.id0304);
                        if (progressBar != null) {
                            missingId = R.id.id030c;
                            if ((Space) ViewFinder.findChildViewById(inflateView, R.id.id030c) != null) {
                                missingId = R.id.id03db;
                                ForceLayoutTextView primaryText = (ForceLayoutTextView) ViewFinder.findChildViewById(inflateView, R.id.id03db);
                                if (primaryText != null) {
                                    missingId = R.id.id0411;
                                    ForceLayoutTextView secondaryText = (ForceLayoutTextView) ViewFinder.findChildViewById(inflateView, R.id.id0411);
                                    if (secondaryText != null) {
                                        // The root view itself must be a CustomConstraintLayout,
                                        // or this cast throws.
                                        CustomConstraintLayout layout = (CustomConstraintLayout) inflateView;
                                        CardItemBinding cardItemBinding = new CardItemBinding(layout, leadingIcon, logoImage, trailingIcon, progressBar, primaryText, secondaryText);
                                        return new ChannelItemHolder(this, cardItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is absent; the null return follows the raise.
            Errors.raise("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
            return null;
        }
        if (viewType == R.layout.layout0080) {
            CustomTextView customTextView = (CustomTextView) inflateView;
            TextItemViewHolder textItemViewHolder = new TextItemViewHolder(customTextView);
            // Text rows get their text once here, formatted with 10000, and bind never changes it
            // afterwards.
            customTextView.setText(this.context.getString(R.string.str0434, 10000));
            return textItemViewHolder;
        }
        // Any view type other than the two layout ids is logged and yields a null holder.
        Logger2.error(HashUtils.concatInt(viewType, "Unhandled viewType: "));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        bind((ToolbarViewHolder) holder, position, list);
    }
}
