package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * A list of text rows, each with its own action (TextEntry): a row is one text view
 * (TextViewHolder), whose click runs the row's action (TaskContinuation2 case 5).
 */
public final class ClickTarget extends RecyclerView.Adapter<TextViewHolder> {
    /** The screen the list is shown in; the rows' clicks run in its lifecycle. */
    public final Fragment enabled;
    public final List<TextEntry> items;

    public ClickTarget(Fragment enabled, List<TextEntry> items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public final TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row is a single focusable text view.
        CustomTextView view = new CustomTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setFocusable(true);
        return new TextViewHolder(this, new TextBinding(view));
    }

    @Override
    public final void onBindViewHolder(TextViewHolder holder, int position) {
        holder.holder.textView.setText(items.get(position).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
