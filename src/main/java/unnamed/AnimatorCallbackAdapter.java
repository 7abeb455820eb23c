/*
 * Adapts Animator callbacks in one of two modes, fixed by which constructor ran. In mode 0 it
 * keeps two animator collections in step: a start adds the animator to the builder's set, and an
 * end removes it from both that set and the shared ActiveAnimators. In mode 1 it relays start, end
 * and cancel to an AnimationListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
   // 0 = tracks running animators, 1 = forwards to an AnimationListener
   public final int kind;
   /**
    * target and owner change roles with kind: mode 0 keeps the ActiveAnimators in target and the
    * builder in owner, while mode 1 keeps the listener in target and the view in owner.
    */
   public final Object target;
   public final Object owner;

   public AnimatorCallbackAdapter(FragmentBuilder builder, ActiveAnimators animators) {
      super();
      this.kind = 0;
      this.owner = builder;
      this.target = animators;
   }

   public AnimatorCallbackAdapter(AnimationListener listener, View view) {
      super();
      this.kind = 1;
      this.target = listener;
      this.owner = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Any kind other than 0 takes the listener branch.
      switch(this.kind) {
         case 0:
            ((ActiveAnimators)this.target).remove(animator);
            ((FragmentBuilder)this.owner).animators.remove(animator);
            break;
         default:
            ((AnimationListener)this.target).onEnd();
      }

   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch(this.kind) {
         case 1:
            ((AnimationListener)this.target).onCancel();
            break;
         default:
            // Mode 0 leaves cancel to the adapter's empty default, so its bookkeeping happens only
            // in onAnimationEnd.
            super.onAnimationCancel(animator);
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch(this.kind) {
         case 0:
            ((FragmentBuilder)this.owner).animators.add(animator);
            break;
         default:
            ((AnimationListener)this.target).onStart();
      }

   }
}
