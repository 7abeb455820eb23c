/*
 * Routes a view's focus changes to one of many screen components: the integer tag fixed at
 * construction decides how the target is cast and which update runs. Most branches pass on the new
 * focus state or refresh visibility or selection. Four branches instead cancel the holder's
 * previous focus coroutine, launch a new one in the holder's lifecycle scope and store the new job
 * back on the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

/**
 * Focus listener shared by several views; {@code tag} selects how the focus change is handled for {@code target}.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
  /**
   * Selects the branch in onFocusChange. If target has the wrong type for its tag, the
   * ClassCastException comes when focus changes, not at construction.
   */
  public final int tag;
  public final Object target;

  public FocusChangeDispatcher(int tag, Object target) {
    this.tag = tag;
    this.target = target;
  }

  /**
   * The styler argument is not kept. This form always uses tag 6, which restyles the image button
   * on each focus change.
   */
  public FocusChangeDispatcher(ButtonStyler styler, ImageButton button) {
    this.tag = 6;
    this.target = button;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // Tags 0 to 13 have their own branch. Any other tag falls to default, which expects a
    // GridItemHolder.
    switch (tag) {
      case 0:
        ((BaseItemHolder) target).refreshItems(hasFocus);
        break;
      case 1:
        ((BaseItemHolder) target).refreshItems(hasFocus);
        break;
      case 2: {
        GuideItemHolder tracker = (GuideItemHolder) target;
        // Cancel the running focus job before starting a new one.
        kotlinx.coroutines.Job previousJob = tracker.focusJob;
        if (previousJob != null) {
          previousJob.cancel(null);
        }
        // The new job is stored on the holder so that the next focus change can find it and cancel
        // it before launching again.
        tracker.focusJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(tracker.lifecycleOwner), null, 0,
            new SelectedStateCoroutine(hasFocus, tracker, null, 7), 3);
        break;
      }
      case 3:
        ((ProgramItemHolder) target).refreshButtonVisibility();
        break;
      case 4: {
        BrowseFragment fragment = (BrowseFragment) target;
        // Only gaining focus clears the fragment's item selection. Losing focus leaves the
        // selection as it is.
        if (hasFocus) {
          fragment.setItemsSelected(false);
        }
        break;
      }
      case 5:
        ((ProgramItemViewHolder) target).updateFocusVisibility();
        break;
      case 6:
        ButtonStyler.applyFocusStyle((ImageButton) target, hasFocus);
        break;
      case 7:
        ((ProgramInfoFragment) target).getB().tvDescription.setVerticalScrollBarEnabled(hasFocus);
        break;
      case 8: {
        RecordingsFragment fragment = (RecordingsFragment) target;
        // Same rule as tag 4, applied to the recordings fragment.
        if (hasFocus) {
          fragment.setItemsSelected(false);
        }
        break;
      }
      case 9:
        ((RecordingItemViewHolder) target).updateActionButton();
        break;
      case 10:
        ((ItemViewHolder) target).updateSelected();
        break;
      case 11: {
        TileHolder holder = (TileHolder) target;
        // Follows the same cancel-then-relaunch order as tag 2, with the holder's own lifecycle
        // owner.
        kotlinx.coroutines.Job previousJob = holder.focusJob;
        if (previousJob != null) {
          previousJob.cancel(null);
        }
        holder.focusJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(holder.lifecycleOwner),
            null, 0, new SelectedStateCoroutine(hasFocus, holder, null, 22), 3);
        break;
      }
      case 12:
        ((ChannelTabViewHolder) target).updateSelection(hasFocus);
        break;
      case 13: {
        MenuItemHolder holder = (MenuItemHolder) target;
        kotlinx.coroutines.Job previousJob = holder.focusJob;
        if (previousJob != null) {
          previousJob.cancel(null);
        }
        holder.focusJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(holder.lifecycleOwner),
            null, 0, new SelectedStateCoroutine(hasFocus, holder, null, 24), 3);
        break;
      }
      // Negative tags also land here.
      default: {
        GridItemHolder holder = (GridItemHolder) target;
        kotlinx.coroutines.Job previousJob = holder.focusJob;
        if (previousJob != null) {
          previousJob.cancel(null);
        }
        holder.focusJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(holder.lifecycleOwner), null, 0,
            new SelectedStateCoroutine(hasFocus, holder, null, 28), 3);
        break;
      }
    }
  }
}
