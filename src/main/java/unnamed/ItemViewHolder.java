/*
 * Holds a list item's binding for CardAdapter and, when constructed, attaches focus, click and key
 * listeners to the binding's root LinearLayout and fetches a tinted icon from the adapter's host.
 * updateSelected marks the item selected only when its position equals the host results view's
 * selected position, so it has to run again whenever that selection moves.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public final ListItemBinding container;
	public final CardAdapter presenter;
	public final Drawable highlight;

	public ItemViewHolder(final CardAdapter presenter, final ListItemBinding container) {
		// The root view is cast to LinearLayout, so a binding with another root type throws
		// ClassCastException here.
		super((LinearLayout) container.rootView);

		this.presenter = presenter;
		this.container = container;

		highlight = presenter.host.buildTintedIcon();

		final View root = (LinearLayout) container.rootView;
		root.setOnFocusChangeListener(new FocusChangeDispatcher(10, this));
		ViewUtilsKt.bindClick(presenter.host, root, new ListenerSpec(presenter.host, null, 0));
		ViewUtilsKt.setKeyListener(root, null, null, 3);
	}

	public final void updateSelected() {
		final boolean isSelected = getPosition() == presenter.host.getBinding().resultsView.getSelectedPosition();

		itemView.setSelected(isSelected);
	}
}
