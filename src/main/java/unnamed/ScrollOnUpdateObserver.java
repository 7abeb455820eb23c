/*
 * Waits for the first adapter change notice of any kind, then stops listening. It then scrolls the
 * list to the item whose id matches targetId, if that item is present.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollOnUpdateObserver extends DataObserver {
  public final ViewHolderWrapper adapter;
  public final RecyclerView recyclerView;
  public final String targetId;

  public ScrollOnUpdateObserver(ViewHolderWrapper adapter, RecyclerView recyclerView, String targetId) {
    this.adapter = adapter;
    this.recyclerView = recyclerView;
    this.targetId = targetId;
  }

  @Override
  public void onChanged() {
    scrollToTargetOnce();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    scrollToTargetOnce();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    scrollToTargetOnce();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    scrollToTargetOnce();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition) {
    scrollToTargetOnce();
  }

  public final void scrollToTargetOnce() {
    // Unregistering before the lookup makes this observer one-shot: every callback leads here, and
    // later updates no longer reach it.
    adapter.observable.unregisterObserver(this);
    int position = adapter.findPosition(targetId);
    // A targetId that the adapter cannot find gives NO_POSITION, and the list is left where it is.
    if (position != RecyclerView.NO_POSITION) {
      recyclerView.ᵵᵸᵕᵸ(position);
    }
  }
}
