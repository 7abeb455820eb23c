package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * A list of option rows, each with its own action (OptionEntry): a row is one text view
 * (TextViewHolder2), whose click runs the option's action (TaskContinuation2 case 17).
 */
public final class OptionList extends RecyclerView.Adapter<TextViewHolder2> {
    /** The screen the list is shown in; the rows' clicks run in its lifecycle. */
    public final Fragment clickHandler;
    public final List<OptionEntry> items;

    public OptionList(Fragment clickHandler, List<OptionEntry> items) {
        this.clickHandler = clickHandler;
        this.items = items;
    }

    @Override
    public final TextViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row is a single focusable text view.
        CustomTextView view = new CustomTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setFocusable(true);
        return new TextViewHolder2(this, new TextBinding(view));
    }

    @Override
    public final void onBindViewHolder(TextViewHolder2 holder, int position) {
        holder.holder.textView.setText(items.get(position).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
