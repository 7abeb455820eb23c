package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;
import java.util.Locale;

/**
 * The assign-EPG screen's search field: as the text changes, the list of guide channels moves to
 * the first channel whose name holds the text (any case), so it can be picked from there
 * (reading; the list keeps its rows, since its selection goes by position). An empty text or no
 * match leaves the list where it is.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AssignEpgFragment fragment;

    public SearchTextWatcher(AssignEpgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString().trim().toLowerCase(Locale.ROOT);
        SelectedItem state = (SelectedItem) fragment.getViewModel().mutex.getValue();
        if (query.isEmpty() || state == null || state.items == null || fragment.getView() == null) {
            return;
        }
        List items = state.items;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ChannelItem && ((ChannelItem) item).title != null
                    && ((ChannelItem) item).title.toLowerCase(Locale.ROOT).contains(query)) {
                fragment.getBinding().resultsList.setSelectedPosition(i);
                return;
            }
        }
    }
}
