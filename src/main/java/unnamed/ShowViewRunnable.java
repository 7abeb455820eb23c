/*
 * Runs one of two actions on a DialogCallback, chosen by mode. Mode 0 finishes a dismissal: it
 * dispatches the ids its flag bits ask for, then clears isDismissing and all flags. Any other mode
 * shows the popup at the top, stretched to full width. It cancels any running animator, then
 * either fades the content in from alpha 0 or makes it fully opaque and visible at once.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public final class ShowViewRunnable implements Runnable {
  public final int mode;
  public final DialogCallback owner;

  public ShowViewRunnable(DialogCallback owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override public final void run() {
    switch (mode) {
    case 0: {
      DialogCallback dialog = owner;
      // Bit 0 dispatches id 0 and bit 0x1000 dispatches id 108, and both can fire in one run.
      // Resetting flags afterwards means each request is handled only once.
      if ((dialog.flags & (1 << 0)) != 0) {
        dialog.dispatch(0);
      }
      if ((dialog.flags & 0x1000) != 0) {
        dialog.dispatch(108);
      }
      dialog.isDismissing = false;
      dialog.flags = 0;
      break;
    }

    default:
      DialogCallback dialog = owner;
      dialog.popupWindow.showAtLocation(dialog.contentView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
      {
        ViewAnimatorWrapper animator = dialog.animator;
        if (animator != null) {
          animator.cancel2();
        }
      }
      // A fade runs only when animateOnShow is set and the anchor has already been laid out.
      // Otherwise the content is shown immediately.
      if (dialog.animateOnShow) {
        View anchorView = dialog.anchorView;
        if (anchorView != null && anchorView.isLaidOut()) {
          dialog.contentView.setAlpha(0.0F);
          ViewAnimatorWrapper viewAnimatorWrapper =
            ViewCompatHelper.animate(dialog.contentView);
          viewAnimatorWrapper.setAlpha2(1.0F);
          dialog.animator = viewAnimatorWrapper;
          viewAnimatorWrapper.setListener2(
            new ShowViewListener(0, this));
          // Leaving the switch here skips the direct alpha and visibility lines below, so the
          // animation owns the fade-in.
          break;
        }
      }
      dialog.contentView.setAlpha(1.0F);
      dialog.contentView.setVisibility(View.VISIBLE);
    }
  }
}
