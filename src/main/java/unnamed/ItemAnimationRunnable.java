/*
 * Runs one queued batch of RecyclerView item animations, chosen by type. For additions, each
 * holder's view fades to full alpha; for moves, each view's translation is animated back to zero.
 * Each holder is recorded in the owner's pending set before its animation starts, and an end
 * listener is attached to it. The batch list is then emptied and removed from the owner's list of
 * batches.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
    public final ItemAnimator owner;
    public final ArrayList items;
    /**
     * Selects the branch in run; 0 means the items are MoveInfo records, and any other value means
     * they are ViewHolders.
     */
    public final int type;

    public ItemAnimationRunnable(final ItemAnimator owner, final ArrayList items, final int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
    }

    // Type 0 runs a batch of pending moves, any other type a batch of pending additions.
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final ArrayList items = this.items;
                for (int size = items.size(), i = 0; i < size; ++i) {
                    final RecyclerView.ViewHolder baseViewHolder = (RecyclerView.ViewHolder)items.get(i);
                    final View itemView = baseViewHolder.itemView;
                    final ViewPropertyAnimator animate = itemView.animate();
                    final ItemAnimator owner = this.owner;
                    // Recorded before start so the owner sees the holder as running for the whole
                    // animation.
                    owner.pendingAdditions.add(baseViewHolder);
                    animate.alpha(1.0f).setDuration(owner.addDuration).setListener(new AnimationEndListener(owner, baseViewHolder, itemView, animate)).start();
                }
                // Clearing and then removing takes the finished batch out of the owner's queue so
                // it is not run again.
                items.clear();
                this.owner.addBatches.remove(items);
                return;
            }
            case 0: {
                final ArrayList items2 = this.items;
                for (int size2 = items2.size(), j = 0; j < size2; ++j) {
                    final MoveInfo moveInfo = (MoveInfo)items2.get(j);
                    final RecyclerView.ViewHolder holder = moveInfo.holder;
                    final int fromX = moveInfo.fromX;
                    final int fromY = moveInfo.fromY;
                    final int toX = moveInfo.toX;
                    final int toY = moveInfo.toY;
                    final View itemView2 = holder.itemView;
                    // Deltas from the old to the new position; for example, a move from (10, 40)
                    // to (10, 90) gives n = 0 and n2 = 50, so only translationY is animated.
                    final int n = toX - fromX;
                    final int n2 = toY - fromY;
                    if (n != 0) {
                        itemView2.animate().translationX(0.0f);
                    }
                    if (n2 != 0) {
                        itemView2.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator animate2 = itemView2.animate();
                    final ItemAnimator owner2 = this.owner;
                    owner2.pendingMoves.add(holder);
                    // Both deltas go to the end listener along with the view and animator.
                    animate2.setDuration(owner2.moveDuration).setListener(new MoveEndListener(owner2, holder, n, itemView2, n2, animate2, 1)).start();
                }
                items2.clear();
                this.owner.moveBatches.remove(items2);
                return;
            }
        }
    }
}
