/*
 * Declares the abstract contract of an animation (start, pause, end, cancel, per-frame stepping,
 * delay, interpolation) and keeps three lazily created listener lists, which clone copies. The
 * static helper adds a frame callback to the registry's shared list. It posts the registry's
 * single Choreographer callback only when that list was empty before the add.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public abstract class Animator2 implements Cloneable {
   public ArrayList listeners = null;
   public ArrayList endListeners = null;
   public ArrayList pauseListeners = null;

   public static void addAnimationFrameCallback(AnimationFrameCallback callback) {
      ThreadScopedRegistry registry = ThreadScopedRegistry.getInstance();
      FrameCallbackImpl frameCallbackImpl = registry.frameCallback;
      ArrayList arrayList = registry.callbacks;
      // This check runs before the add. With 0 entries the post is made and the callback is then
      // added; with 2 entries no new post is made.
      if (arrayList.size() == 0) {
         FrameCallbackImpl frameCallbackImpl1 = frameCallbackImpl;
         frameCallbackImpl1.getClass();
         Choreographer.getInstance().postFrameCallback(frameCallbackImpl1);
      }

      // A callback already in the list is not added a second time.
      if (arrayList.contains(callback) == false) {
         arrayList.add(callback);
      }

      FrameCallbackImpl frameCallbackImpl2 = frameCallbackImpl;
      frameCallbackImpl2.getClass();
   }

   public abstract void cancel();

   public abstract void start();

   public abstract void setStarted(boolean started);

   public abstract void end();

   public abstract Animator2 setStartDelay(long delay);

   public abstract void setPaused(boolean paused);

   public abstract void pause();

   /**
    * The list is created on first use; the same listener added twice is stored twice.
    */
   public final void addListener(TransitionListener listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList<>();
      }

      this.listeners.add(listener);
   }

   public abstract void setInterpolator(Interpolator2 interpolator);

   public abstract boolean animateFrame(long deltaTimeMs);

   public abstract boolean isRunning();

   /**
    * The clone gets its own listeners, endListeners and pauseListeners lists, so adding to one object's list
    * leaves the other's unchanged. The listener objects themselves are shared.
    */
   public Animator2 clone() {
      try {
         Animator2 copy = (Animator2)super.clone();
         if (this.listeners != null) {
            ArrayList<TransitionListener> listC = new ArrayList<>(this.listeners);
            copy.listeners = listC;
         }

         if (this.endListeners != null) {
            ArrayList<TransitionListener> endListC = new ArrayList<>(this.endListeners);
            copy.endListeners = endListC;
         }

         if (this.pauseListeners != null) {
            copy.pauseListeners = new ArrayList<>(this.pauseListeners);
         }

         return copy;
      } catch (CloneNotSupportedException e) {
         // This is not reached while the class implements Cloneable; the checked exception becomes
         // an error.
         throw new AssertionError();
      }
   }

   public abstract boolean isStarted();

   public abstract long getTotalDuration();

   public final void addPauseListener(ResultCallback2 listener) {
      if (this.pauseListeners == null) {
         this.pauseListeners = new ArrayList<>();
      }

      this.pauseListeners.add(listener);
   }
}
