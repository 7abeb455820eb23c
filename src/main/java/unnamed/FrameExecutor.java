/*
 * Runs a submitted action on the next draw of the activity's decor view. listenForDraw registers
 * this object as a draw listener once. execute stores the action and forces a redraw, or posts a
 * FrameRunnable if no listener has been registered. onDraw runs the stored action. Once the holder
 * reports ready, or once ten seconds have passed with nothing pending, onDraw posts this runnable,
 * and run removes the draw listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class FrameExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
   public boolean drawScheduled;
   public Runnable pendingAction;
   public final ViewModelScope activity;
   public final long deadline;

   public FrameExecutor(ViewModelScope activity) {
      this.activity = activity;
      // The ten-second cutoff is measured from construction in uptime milliseconds.
      this.deadline = SystemClock.uptimeMillis() + 10000L;
      this.drawScheduled = false;
   }

   public final void listenForDraw(View view) {
      if (!this.drawScheduled) {
         this.drawScheduled = true;
         view.getViewTreeObserver().addOnDrawListener(this);
      }
   }

   @Override
   public final void execute(Runnable action) {
      // Only one action is held at a time, so a second execute before the next draw replaces the
      // first.
      this.pendingAction = action;
      View decorView = this.activity.getWindow().getDecorView();
      // invalidate may only be called on the main thread, so other threads use postInvalidate.
      if (this.drawScheduled) {
         if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate();
         } else {
            decorView.postInvalidate();
         }
      } else {
         FrameRunnable frameRunnable = new FrameRunnable(9, this);
         decorView.postOnAnimation(frameRunnable);
      }
   }

   @Override
   public final void onDraw() {
      Runnable action = this.pendingAction;
      if (action != null) {
         action.run();
         this.pendingAction = null;
         StateHolder holder = this.activity.holder;
         boolean ready;
         synchronized (holder.lock) {
            ready = holder.ready;
         }

         // While the holder is not ready, the listener stays registered and drawScheduled stays
         // true.
         if (!ready) {
            return;
         }

         this.drawScheduled = false;
         // Removal is deferred with post because ViewTreeObserver rejects removing a draw listener
         // from inside onDraw.
         this.activity.getWindow().getDecorView().post(this);
      } else if (SystemClock.uptimeMillis() > this.deadline) {
         this.drawScheduled = false;
         this.activity.getWindow().getDecorView().post(this);
      }
   }

   @Override
   public final void run() {
      this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }
}
