/*
 * Wraps a pre-draw listener so that drawing always goes on when alwaysTrue is set or when the
 * delegate throws. Otherwise it returns the delegate's own answer.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class SafePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final boolean alwaysTrue;
   public final ViewTreeObserver.OnPreDrawListener delegate;

   public SafePreDrawListener(boolean alwaysTrue, ViewTreeObserver.OnPreDrawListener delegate) {
      this.alwaysTrue = alwaysTrue;
      this.delegate = delegate;
   }

   @Override
   public final boolean onPreDraw() {
      try {
         if (this.alwaysTrue) {
            return true;
         } else {
            boolean proceed = this.delegate.onPreDraw();
            return proceed;
         }
      } catch (Exception e) {
         return true;
      }
   }
}
