/*
 * Supplies the rows of a RecyclerView using two layouts: divider items get one layout and every
 * other item gets the second. getItemViewType returns the layout resource ID itself, and
 * onCreateViewHolder inflates that resource, looks up each required child view by ID, and wraps
 * them in a binding object and a view holder. Both onBindViewHolder overloads cast the holder,
 * fetch the item at the position and call bindData, and onViewRecycled calls unbind on the holder.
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

public final class PlaylistAdapter extends ListAdapterBase {
    /**
     * Each view holder is built with this adapter, which lets it reach this repository.
     */
    public final PlaybackRepository presenter;

    public PlaylistAdapter(PlaybackRepository playbackRepository) {
        super(new ObjectEquivalence(5));
        this.presenter = playbackRepository;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        BaseItemViewHolder itemViewHolder = (BaseItemViewHolder) baseViewHolder;
        DataItem dataItem = (DataItem) getItem(i);
        Object extractPayload = CollectionUtils.extractPayload(Lists.PAYLOAD_KEY);
        // A payload that is not a DeviceType, including a missing one, reaches bindData as null.
        itemViewHolder.bindData(dataItem, i, extractPayload instanceof DeviceType ? (DeviceType) extractPayload : null);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder baseViewHolder) {
        ((BaseItemViewHolder) baseViewHolder).unbind();
    }

    @Override
    public final int getItemViewType(int i) {
        // The layout resource ID doubles as the view type, so onCreateViewHolder can inflate it
        // directly without a separate lookup table.
        return getItem(i) instanceof DividerItem ? R.layout.layout007e : R.layout.layout007d;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is the layout resource to inflate
        View inflateView = ViewUtilsKt.inflateView(viewGroup, i, false);
        // Each lookup sets i2 to its ID before searching, so the failure message names the first
        // missing view: if the divider is found but id03eb is not, i2 still holds id03eb.
        if (i == R.layout.layout007e) {
            int i2 = R.id.divider;
            View findViewById = ViewFinder.findViewById(inflateView, R.id.divider);
            if (findViewById != null) {
                i2 = R.id.id03eb;
                CustomTextView customTextView = (CustomTextView) ViewFinder.findViewById(inflateView, R.id.id03eb);
                if (customTextView != null) {
                    // The root of this layout must be a LinearLayout, or the cast throws a
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) inflateView;
                    ItemDividerBinding itemDividerBinding = new ItemDividerBinding(linearLayout, findViewById, customTextView);
                    return new StatusTextBinder(this, itemDividerBinding);
                }
            }
            // After the report the method returns null rather than a holder.
            Errors.report("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
            return null;
        } else if (i == R.layout.layout007d) {
            // Same pattern with nine child views: i3 always holds the ID of the lookup that
            // failed, and any missing one skips to the report below.
            int i3 = R.id.id00a4;
            CircleButton circleButton = (CircleButton) ViewFinder.findViewById(inflateView, R.id.id00a4);
            if (circleButton != null) {
                i3 = R.id.id01ab;
                View findViewById2 = ViewFinder.findViewById(inflateView, R.id.id01ab);
                if (findViewById2 != null) {
                    i3 = R.id.id0224;
                    CustomImageView customImageView = (CustomImageView) ViewFinder.findViewById(inflateView, R.id.id0224);
                    if (customImageView != null) {
                        i3 = R.id.id022c;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewById(inflateView, R.id.id022c);
                        if (appCompatImageView != null) {
                            i3 = R.id.id0304;
                            CustomProgressBar customProgressBar = (CustomProgressBar) ViewFinder.findViewById(inflateView, R.id.id0304);
                            if (customProgressBar != null) {
                                i3 = R.id.id03db;
                                CustomTextView customTextView2 = (CustomTextView) ViewFinder.findViewById(inflateView, R.id.id03db);
                                if (customTextView2 != null) {
                                    i3 = R.id.id040f;
                                    CustomTextView customTextView3 = (CustomTextView) ViewFinder.findViewById(inflateView, R.id.id040f);
                                    if (customTextView3 != null) {
                                        i3 = R.id.id0410;
                                        CustomTextView customTextView4 = (CustomTextView) ViewFinder.findViewById(inflateView, R.id.id0410);
                                        if (customTextView4 != null) {
                                            i3 = R.id.id0411;
                                            ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView) ViewFinder.findViewById(inflateView, R.id.id0411);
                                            if (forceLayoutTextView != null) {
                                                // The root of this layout must be a
                                                // CustomConstraintLayout for this cast to succeed.
                                                CustomConstraintLayout customConstraintLayout = (CustomConstraintLayout) inflateView;
                                                ControlBindings controlBindings = new ControlBindings(customConstraintLayout, circleButton, findViewById2, customImageView, appCompatImageView, customProgressBar, customTextView2, customTextView3, customTextView4, forceLayoutTextView);
                                                return new ProgramItemViewHolder(this, controlBindings);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Errors.report("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i3)));
            return null;
        } else {
            // Any view type other than the two layouts returned by getItemViewType is logged and
            // yields no holder.
            Logger2.error(HashUtils.concatInt(i, "Unhandled viewType: "));
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i, List list) {
        BaseItemViewHolder itemViewHolder = (BaseItemViewHolder) baseViewHolder;
        DataItem dataItem = (DataItem) getItem(i);
        // This overload takes its payload from the list the RecyclerView passes for a partial
        // update, not from a fixed key.
        Object extractPayload = CollectionUtils.extractPayload(list);
        itemViewHolder.bindData(dataItem, i, extractPayload instanceof DeviceType ? (DeviceType) extractPayload : null);
    }
}
