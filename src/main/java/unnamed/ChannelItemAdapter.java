/*
 * Supplies channel rows for a RecyclerView in the EPG assignment screen. Creating a holder
 * inflates a row layout, looks up its icon, title and subtitle views, and wraps them in a
 * GridRowBinding held by a FocusableItemHolder. Binding fills the text from the ChannelItem at
 * that position and picks the icon from the selection currently held in the host fragment's view
 * model. Recycling a holder cancels whatever is stored in its clickListener field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

public final class ChannelItemAdapter  extends ListAdapterBase2
{
    public final AssignEpgFragment host;

    public ChannelItemAdapter(AssignEpgFragment host)
    {
        super(new ObjectEquivalence(0));
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0093, parent, false);
        // id always names the view being looked up, so the failure message names the first missing
        // one; if the title view is absent, for example, id holds id0423.
        int id = R.id.id022e;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findView(v, R.id.id022e);
        if(iconView != null)
        {
            id = R.id.id0423;
            ForceLayoutTextView titleView = (ForceLayoutTextView) ViewFinder.findView(v, R.id.id0423);
            if(titleView != null)
            {
                id = R.id.id0424;
                CustomTextView subtitleView = (CustomTextView) ViewFinder.findView(v, R.id.id0424);
                if(subtitleView != null)
                {
                    return  new FocusableItemHolder(ChannelItemAdapter.this, new GridRowBinding((ConstraintLayout)  v, iconView, titleView, subtitleView));
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(
                v.getResources().getResourceName(id)));
        // Reached only if Errors.fail returns instead of ending the call.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position)
    {
        FocusableItemHolder focusableItemHolder = (FocusableItemHolder) h;

        ChannelItem item = (ChannelItem) getItem(position);

        GridRowBinding binding = focusableItemHolder.binding;
        // The holder keeps this adapter, and the adapter keeps the fragment, so the fragment is
        // reached in two steps.
        AssignEpgFragment host = focusableItemHolder.host.host;
        SelectedItem selectedItem = (SelectedItem) host.getViewModel().cacheByUrl.value();

        // Selection matches by adapter position, not item identity, so it follows whatever item
        // sits at that index. With no selection value yet, no row is shown as selected.
        boolean selected = selectedItem != null && position == selectedItem.position;

        // Both branches set an icon because holders are reused; a row that was selected earlier
        // must get iconSecondary back once it is no longer selected.
        Drawable icon = selected ? focusableItemHolder.iconPrimary : focusableItemHolder.iconSecondary;
        ((AppCompatImageView) binding.innerBinding).setImageDrawable(icon);
        ((ForceLayoutTextView) binding.primaryView).setText(item.title);
        ((CustomTextView) binding.secondaryView).setText(item.subtitle);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder h)
    {
        FocusableItemHolder focusableItemHolder = (FocusableItemHolder) h;
        // A null field means there is nothing to cancel for this holder.
        var o = focusableItemHolder.clickListener;
        if (o != null)
        {
            o.cancel(null);
        }
    }
}
