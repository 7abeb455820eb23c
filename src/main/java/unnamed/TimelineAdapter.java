/*
 * Shows a list of dates as RecyclerView rows for a programs fragment. Each row is a text view
 * showing a formatted weekday and date, broken over two lines. Dates are replaced as a whole
 * through setItems and appear after onItemsChanged. A bind whose first payload is UPDATE_SELECTION
 * only refreshes the colour and keeps the text it already had. Today's date gets a different
 * colour resource from every other date.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import java.time.LocalDate;

import java.util.List;

public final class TimelineAdapter extends RecyclerView.Adapter {
    public final PlayerProgramsFragment host;
    /**
     * Starts as Lists.EMPTY, so getItemCount is 0 until setItems is called.
     */
    public List dates = Lists.EMPTY;

    public TimelineAdapter(PlayerProgramsFragment host) {
        this.host = host;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A full bind passes an empty payload list, so the first payload is null and both the text
        // and the colour are set.
        bindDate((DateViewHolder) holder, i, Lists.EMPTY);
    }

    public final void bindDate(DateViewHolder holder, int i, List payloads) {
        UpdateSelectionType updateSelectionType;
        LocalDate date = (LocalDate) this.dates.get(i);
        Object firstPayload = CollectionUtils.firstOrNull(payloads);
        if (firstPayload instanceof UpdateSelectionType) {
            updateSelectionType = (UpdateSelectionType) firstPayload;
        } else {
            updateSelectionType = null;
        }
        ViewPair viewPair = holder.binding;
        ActivityHost activityHost = holder.adapter.host;
        // When getHost returns null, binding stops and the row keeps whatever it showed before.
        if (activityHost.getHost() == null) {
            return;
        }
        if (updateSelectionType != UpdateSelectionType.UPDATE_SELECTION) {
            ((CustomTextView) viewPair.second).setText(StringChecks.replace(DisplayUtils.getWeekdayDateFormatter().format(date), ", ", ",\n", false));
            ((CustomTextView) viewPair.second).setTextSize(DeviceProfile.profile.textSize);
        }
        ColorStateList colorStateList = ContextCompatHelper.getColorStateList(activityHost.getHostContext(), date.equals(LocalDate.now()) ? R.color.color0486 : R.color.color0484);
        ((CustomTextView) viewPair.second).setTextColor(colorStateList);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0083, parent, false);
        CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(inflate, R.id.id03df);
        if (customTextView != null) {
            return new DateViewHolder(this, new ViewPair((FrameLayout) inflate, customTextView));
        }
        // If the layout lacks the text view, the error is reported with that id's resource name
        // and null is returned as the holder.
        Errors.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.id03df)));
        return null;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.dates.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        bindDate((DateViewHolder) viewHolder, position, payloads);
    }

    /** The dates shown, under the name the programme list reads and replaces them by. */
    public final List getItems() {
        return dates;
    }

    public final void setItems(List items) {
        this.dates = items;
    }

    /** Shows the dates set through setItems. */
    public final void onItemsChanged() {
        notifyDataSetChanged();
    }
}
