/*
 * View holder for one row of a preference option list: a click on the row's container writes the
 * row's entry into the backing preference. For adapter kind 0 it toggles the entry in a mutable
 * HashSet shared by the adapter and the sheet, then hands copies to a MultiSelectListPreference.
 * For any other kind it stores the entry as the single value of a ListPreference and records it as
 * the adapter's selection. Both paths call the change listener before storing the value and
 * refresh the adapter afterwards.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;

import com.jkqyt.tivi.R;

import java.util.HashSet;

public final class PreferenceOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Checkable checkBox;
    public final OptionAdapter adapter;
    public final TextView titleText;

    public PreferenceOptionViewHolder(View itemView, OptionAdapter viewAdapter) {
        super(itemView);
        this.checkBox = (Checkable) itemView.findViewById(R.id.id00ba);
        ViewGroup viewGroup = (ViewGroup) itemView.findViewById(R.id.id00da);
        this.titleText = (TextView) itemView.findViewById(android.R.id.title);
        // The click listener goes on the container group, not on the whole item view.
        viewGroup.setOnClickListener(this);
        this.adapter = viewAdapter;
    }

    @Override
    public void onClick(View v) {
        int position;
        OptionAdapter adapter;
        CharSequence itemText;
        // Kind 0 is the multi-select path; every other value falls to default, the single-choice
        // path.
        switch (this.adapter.kind) {
            default: {
                PreferenceSheet sheet = (PreferenceSheet) this.adapter.preference;
                CharSequence[] items = this.adapter.entries;
                position = this.getPosition();
                // getPosition returns -1 when the holder has no adapter position, for example
                // while it is being removed; the click is then ignored.
                if (position != -1) {
                    itemText = items[position];
                    ListPreference listPreference = (ListPreference) sheet.getPreference();
                    if (position >= 0) {
                        String itemStr = items[position].toString();
                        listPreference.callChangeListener(itemStr);
                        listPreference.setValue(itemStr);
                        // The chosen entry becomes the adapter's selection before the sheet's list
                        // adapter and this adapter are refreshed.
                        this.adapter.selection = itemText;
                    }
                    sheet.listAdapter.notifyChanged();
                    adapter = this.adapter;
                    adapter.refresh();
                }
                break;
            }
            case 0: {
                PreferenceSheet sheet = (PreferenceSheet) this.adapter.preference;
                HashSet selectedItems = (HashSet) this.adapter.selection;
                int position2 = this.getPosition();
                if (position2 != -1) {
                    String selectedItem = this.adapter.entries[position2].toString();
                    // The set is toggled in place: e.g. with {"a"} selected, clicking row "a"
                    // leaves {} and clicking row "b" gives {"a", "b"}.
                    if (selectedItems.contains(selectedItem)) {
                        selectedItems.remove(selectedItem);
                    } else {
                        selectedItems.add(selectedItem);
                    }

                    MultiSelectListPreference multiSelectListPreference = (MultiSelectListPreference) sheet.getPreference();
                    // The listener and the preference each get a fresh HashSet copy, so later
                    // toggles on the shared set do not change what they were given.
                    multiSelectListPreference.callChangeListener(new HashSet<>(selectedItems));
                    multiSelectListPreference.setValues(new HashSet<>(selectedItems));
                    // The sheet keeps the same mutable set object the adapter holds, not a copy.
                    sheet.selection = selectedItems;
                    this.adapter.refresh();
                }
                break;
            }
        }
    }
}
