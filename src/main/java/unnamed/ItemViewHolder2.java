/*
 * Row holder for PlaylistGroupAdapter that hooks focus, click, long-press and key listeners to the
 * row's root view in its constructor, then stores the adapter and binding. The key handler is
 * built with the name of onItemLongClicked. That method makes a fresh LongClickHandler with the
 * same arguments as the registered one, so both paths run the same code. presenter is a public Job
 * slot that this class does not set.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

	public kotlinx.coroutines.Job presenter;
	public final ListItemBinding2 item;
	public final PlaylistGroupAdapter owner;
	
	public ItemViewHolder2(PlaylistGroupAdapter owner, ListItemBinding2 item) {
		super(item.rootView);
		
		item.rootView.setOnFocusChangeListener(new FocusStateListener(owner.context, 1, this));
		ViewUtilsKt.bindClick(owner.context, item.rootView,
				new TaskContinuation2(this, null, 2));
		item.rootView.setOnLongClickListener(new LongClickHandler(0, this));
		ViewUtilsKt.setKeyListener(item.rootView, null, new CompletionHandler(
						1, this, ItemViewHolder2.class,
						"onItemLongClicked",
						"onItemLongClicked(Landroid/view/View;)V", 0, 0, 7),
				1);
		this.owner = owner;
		this.item = item;
	}

	/** A held OK key on the row (its key listener): the same as a long press on it. */
	public void onItemLongClicked(View view) {
		new LongClickHandler(0, this).onLongClick(view);
	}
}
