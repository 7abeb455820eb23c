/*
 * RecyclerView adapter for a list that mixes date headers and recording rows. Each position's view
 * type is the layout resource to inflate. Creating a holder looks up every required child view and
 * wraps them in a binding for the matching holder. Binding hands the holder the item, its position
 * and an optional SelectionEvent2 taken from the payloads. Recycled holders are passed to
 * onRecycled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class ChannelListAdapter extends ListAdapterBase {
    public final RecordingsFragment holderFactory;

    public ChannelListAdapter(RecordingsFragment channelListFragment) {
        super(new ObjectEquivalence(11));
        this.holderFactory = channelListFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        RecordingListHolder itemHolder = (RecordingListHolder) baseViewHolder;
        ItemDiff item = (ItemDiff) getItem(i);
        Object unwrap = CollectionUtils.unwrap(Lists.EMPTY);
        itemHolder.bindItem(item, i, unwrap instanceof SelectionEvent2 ? (SelectionEvent2) unwrap : null);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((RecordingListHolder) viewHolder).onRecycled();
    }

    @Override
    public final int getItemViewType(int i) {
        // Date headers get layout0085 and every other item gets layout0084; onCreateViewHolder
        // compares against these same ids, so a change here must be matched there.
        return getItem(i) instanceof DateHeader ? R.layout.layout0085 : R.layout.layout0084;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is itself a layout resource id, so it is inflated directly.
        View inflateView = ViewUtilsKt.inflateView(viewGroup, i, false);
        if (i == R.layout.layout0085) {
            // missingId always holds the id being searched for, so when a lookup returns null the
            // failure message names that child; for example, with the divider found but id03eb
            // absent, it reports id03eb.
            int missingId = R.id.divider;
            View findView = ViewFinder.findView(inflateView, R.id.divider);
            if (findView != null) {
                missingId = R.id.id03eb;
                CustomTextView customTextView2 = (CustomTextView) ViewFinder.findView(inflateView, R.id.id03eb);
                if (customTextView2 != null) {
                    // The root is cast to LinearLayout, so layout0085's root must be one.
                    return new SectionViewHolder(this, new ItemDividerBinding((LinearLayout) inflateView, findView, customTextView2));
                }
            }
            // Reached when either header child is missing.
            Errors.fail("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
            return null;
        }
        if (i == R.layout.layout0084) {
            // Recording rows need eight children, each checked in turn; the first one not found
            // stops the chain, and its id is reported below.
            int missingId = R.id.id009a;
            CircleButton circleButton = (CircleButton) ViewFinder.findView(inflateView, R.id.id009a);
            if (circleButton != null) {
                missingId = R.id.id01ab;
                View findView2 = ViewFinder.findView(inflateView, R.id.id01ab);
                if (findView2 != null) {
                    missingId = R.id.id0224;
                    CustomImageView customImageView = (CustomImageView) ViewFinder.findView(inflateView, R.id.id0224);
                    if (customImageView != null) {
                        missingId = R.id.id0230;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(inflateView, R.id.id0230);
                        if (appCompatImageView != null) {
                            missingId = R.id.id0306;
                            CustomProgressBar customProgressBar = (CustomProgressBar) ViewFinder.findView(inflateView, R.id.id0306);
                            if (customProgressBar != null) {
                                missingId = R.id.id03db;
                                CustomTextView customTextView3 = (CustomTextView) ViewFinder.findView(inflateView, R.id.id03db);
                                if (customTextView3 != null) {
                                    missingId = R.id.id0411;
                                    ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView) ViewFinder.findView(inflateView, R.id.id0411);
                                    if (forceLayoutTextView != null) {
                                        missingId = R.id.id0415;
                                        CustomTextView customTextView4 = (CustomTextView) ViewFinder.findView(inflateView, R.id.id0415);
                                        if (customTextView4 != null) {
                                            // The root is cast to CustomConstraintLayout, so
                                            // layout0084's root must be that class.
                                            return new RecordingItemViewHolder(this, new ControlsBinding((CustomConstraintLayout) inflateView, circleButton, findView2, customImageView, appCompatImageView, customProgressBar, customTextView3, forceLayoutTextView, customTextView4));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Errors.fail("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
            return null;
        }
        // Any view type other than the two layouts logs an error and yields no holder.
        Logger2.logError(HashUtils.concatInt(i, "Unhandled viewType: "));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i, List list) {
        RecordingListHolder itemHolder = (RecordingListHolder) baseViewHolder;
        ItemDiff item = (ItemDiff) getItem(i);
        Object unwrap = CollectionUtils.unwrap(list);
        itemHolder.bindItem(item, i, unwrap instanceof SelectionEvent2 ? (SelectionEvent2) unwrap : null);
    }
}
