package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * A list of action rows, each with its own callback (ActionEntry): a row is one text view
 * (ActionViewHolder), whose click runs the row's callback (TaskContinuation2 case 9).
 */
public final class ActionList extends RecyclerView.Adapter<ActionViewHolder> {
    /** The screen the list is shown in; the rows' clicks run in its lifecycle. */
    public final Fragment host;
    public final List<ActionEntry> items;

    public ActionList(Fragment host, List<ActionEntry> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row is a single focusable text view.
        CustomTextView view = new CustomTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setFocusable(true);
        return new ActionViewHolder(this, new TextBinding(view));
    }

    @Override
    public final void onBindViewHolder(ActionViewHolder holder, int position) {
        holder.binding.textView.setText(items.get(position).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
