/*
 * Feeds the history grid of a HistoryProgramsFragment with two kinds of rows: day header rows for
 * DayItem entries and programme rows for every other ListItem2. A row's view type is its layout
 * resource. onCreateViewHolder inflates that layout, looks up each required child view and wraps
 * them in a binding for a DividerViewHolder or a ProgramItemHolder. Both bind paths hand the item,
 * its position and an optional SelectionEvent to BaseHolder3.bind. The remaining helpers read the
 * host grid's selection and its laid-out children, so they rely on the host's binding being
 * present.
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

public final class ActionListAdapter extends ListAdapterBase {
    public final HistoryProgramsFragment host;

    public ActionListAdapter(HistoryProgramsFragment host) {
        // The host is kept so the selection helpers below can reach its grid through getB(); the
        // ObjectEquivalence built with 2 goes to the base list adapter.
        super(new ObjectEquivalence(2));
        this.host = host;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The full bind uses the same payload path as the partial one, taking the first element of
        // Lists.EMPTY; unless that element is a SelectionEvent, the holder receives null.
        BaseHolder3 baseHolder3 = (BaseHolder3) holder;
        ListItem2 item = (ListItem2) getItem(position);
        Object payload = CollectionUtils.firstOrNull(Lists.EMPTY);
        baseHolder3.bind(item, position, payload instanceof SelectionEvent ? (SelectionEvent) payload : null);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseHolder3) holder).recycle();
    }

    @Override
    public final int getItemViewType(int position) {
        // Because the layout resource is the view type, onCreateViewHolder can inflate viewType
        // directly: DayItem rows get layout007a and all other rows get layout0079.
        if (getItem(position) instanceof DayItem) {
            return R.layout.layout007a;
        }
        return R.layout.layout0079;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to parent, because RecyclerView attaches the
        // row itself.
        View inflatedView = ViewUtilsKt.inflateView(parent, viewType, false);
        // id always holds the last ID looked up, so a failed lookup reports that view; for
        // example, a found divider with a missing id03eb reports id03eb.
        if (viewType == R.layout.layout007a) {
            int id = R.id.divider;
            View dividerView = ViewFinder.find(inflatedView, R.id.divider);
            if (dividerView != null) {
                id = R.id.id03eb;
                CustomTextView customTextView = (CustomTextView) ViewFinder.find(inflatedView, R.id.id03eb);
                if (customTextView != null) {
                    LinearLayout rootView = (LinearLayout) inflatedView;
                    ItemDividerBinding dividerBinding = new ItemDividerBinding(rootView, dividerView, customTextView);
                    return new DividerViewHolder(this, dividerBinding);
                }
            }
            // A missing view is reported and null is returned instead of a holder.
            Errors.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
            return null;
        }
        if (viewType == R.layout.layout0079) {
            // Each required view is looked up in turn, and the first one missing ends the chain;
            // all ten must be present before ItemViews is built.
            int id = R.id.id00a4;
            CircleButton circleButton = (CircleButton) ViewFinder.find(inflatedView, R.id.id00a4);
            if (circleButton != null) {
                id = R.id.id01ab;
                View divider = ViewFinder.find(inflatedView, R.id.id01ab);
                if (divider != null) {
                    id = R.id.id0224;
                    CustomImageView customImageView = (CustomImageView) ViewFinder.find(inflatedView, R.id.id0224);
                    if (customImageView != null) {
                        id = R.id.id022c;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(inflatedView, R.id.id022c);
                        if (appCompatImageView != null) {
                            id = R.id.id0304;
                            CustomProgressBar customProgressBar = (CustomProgressBar) ViewFinder.find(inflatedView, R.id.id0304);
                            if (customProgressBar != null) {
                                id = R.id.id03db;
                                CustomTextView customTextView2 = (CustomTextView) ViewFinder.find(inflatedView, R.id.id03db);
                                if (customTextView2 != null) {
                                    id = R.id.id03f0;
                                    CustomTextView customTextView3 = (CustomTextView) ViewFinder.find(inflatedView, R.id.id03f0);
                                    if (customTextView3 != null) {
                                        id = R.id.id040f;
                                        CustomTextView customTextView4 = (CustomTextView) ViewFinder.find(inflatedView, R.id.id040f);
                                        if (customTextView4 != null) {
                                            id = R.id.id0410;
                                            CustomTextView customTextView5 = (CustomTextView) ViewFinder.find(inflatedView, R.id.id0410);
                                            if (customTextView5 != null) {
                                                id = R.id.id0411;
                                                ForceLayoutTextView forceLayoutTextView = (ForceLayoutTextView) ViewFinder.find(inflatedView, R.id.id0411);
                                                if (forceLayoutTextView != null) {
                                                    // The inflated root is cast to the layout's root
                                                    // type and becomes the binding's root view.
                                                    CustomConstraintLayout rootView2 = (CustomConstraintLayout) inflatedView;
                                                    ItemViews itemViews = new ItemViews(rootView2, circleButton, divider, customImageView, appCompatImageView, customProgressBar, customTextView2, customTextView3, customTextView4, customTextView5, forceLayoutTextView);
                                                    return new ProgramItemHolder(this, itemViews);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Errors.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
            return null;
        }
        // Any other view type is only logged and yields null.
        Logger2.error(HashUtils.concatInt(viewType, "Unhandled viewType: "));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Partial rebinds arrive here with payloads. Only the first payload is examined, and it is
        // forwarded only when it is a SelectionEvent; otherwise null is passed.
        BaseHolder3 baseHolder3 = (BaseHolder3) holder;
        ListItem2 item = (ListItem2) getItem(position);
        Object payload = CollectionUtils.firstOrNull(payloads);
        baseHolder3.bind(item, position, payload instanceof SelectionEvent ? (SelectionEvent) payload : null);
    }

    /** The selected row of the history grid (null when none), where focus comes back into the list. */
    public final ListItem2 currentProgramItem() {
        // The bounds check turns a selection of -1, or a position past the end of the current
        // list, into null instead of an exception.
        int position = host.getB().grid.getSelectedPosition();
        List list = getCurrentList();
        return position >= 0 && position < list.size() ? (ListItem2) list.get(position) : null;
    }

    /** Only programme rows take the selection; the day headers are passed over. */
    public final boolean isItemSelectable(int position) {
        return !(getItem(position) instanceof DayItem);
    }

    /**
     * Searches the given list, not the adapter's own, using equals; with duplicates the first
     * index wins, and -1 means the item is absent.
     */
    public final int positionOf(ListItem2 item, List items) {
        return items.indexOf(item);
    }

    /** The row's view in the grid, null while it is not laid out. */
    public final View findChildAtPosition(int position) {
        RecyclerView.ViewHolder holder = host.getB().grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
