/*
 * Swaps visibility when a transition finishes. The single view is set to GONE (8), and every view
 * in the list is set to VISIBLE (0). Cancel, pause and resume do nothing.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements Transition.TransitionListener {
   public final View view;
   public final ArrayList views;

   public VisibilityTransitionListener(View view, ArrayList views) {
      this.view = view;
      this.views = views;
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      // The listener is removed first, so a reused transition does not repeat the swap.
      transition.removeListener(this);
      View current = this.view;
      current.setVisibility(8);
      ArrayList list = this.views;
      int index = 0;

      for (int size = list.size(); index < size; index++) {
         current = (View) list.get(index);
         current.setVisibility(0);
      }
   }

   @Override
   public final void onTransitionPause(Transition transition) {
   }

   @Override
   public final void onTransitionResume(Transition transition) {
   }

   @Override
   public final void onTransitionStart(Transition transition) {
      // Removing and then adding again leaves this listener registered when the call returns,
      // placed after any listeners added since.
      transition.removeListener(this);
      transition.addListener(this);
   }
}
