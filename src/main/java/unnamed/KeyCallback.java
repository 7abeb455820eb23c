package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.VerticalGridView;

/**
 * Stylist of a guided step's action list, with its views kept in fields for the steps that read
 * them. isButtonActions makes it the button list; it must be set before the view is made.
 */
public class KeyCallback extends GuidedActionsStylist {
    /** The list's root view and its grid, null until onCreateView. */
    public View mainView;
    public VerticalGridView recyclerView;
    public boolean isButtonActions;
    /** The listener of the transition that runs while an action expands; cleared when it ends. */
    public Object transitionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if (isButtonActions && !isButtonActions()) {
            setAsButtonActions();
        }
        mainView = super.onCreateView(inflater, container);
        recyclerView = getActionsGridView();
        return mainView;
    }

    /**
     * Opens or closes the in-place editor of the row's action (the stylist's own editing switch
     * is package-private; its public form takes the action and always animates).
     */
    public void applySelection(ViewHolder holder, boolean editing, boolean withTransition) {
        setEditingMode(holder, holder.getAction(), editing);
    }

    /** Shows the row as the expanded one, or none when expanded is false. */
    public void applyState(ViewHolder holder, boolean expanded) {
        onUpdateExpandedViewHolder(expanded ? holder : null);
    }
}
