package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import java.time.LocalDate;

/**
 * The dates column of the recordings screen: one row for each day that has recordings, shown as the
 * program list's date column shows its dates (today in its own colour). Rows are diffed as dates
 * (ObjectEquivalence kind 10), so a new list only moves the rows that changed.
 */
public final class RecordingDatesAdapter extends ListAdapterBase {
    public final RecordingsFragment host;

    public RecordingDatesAdapter(RecordingsFragment host) {
        super(new ObjectEquivalence(10));
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0083, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocalDate date = (LocalDate) getItem(position);
        CustomTextView text = holder.itemView.findViewById(R.id.id03df);
        text.setText(StringChecks.replace(DisplayUtils.getWeekdayDateFormatter().format(date), ", ", ",\n", false));
        text.setTextSize(DeviceProfile.profile.textSize);
        text.setTextColor(ContextCompatHelper.getColorStateList(host.getHostContext(),
                date.equals(LocalDate.now()) ? R.color.color0486 : R.color.color0484));
    }
}
