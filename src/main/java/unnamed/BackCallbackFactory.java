/*
 * Singleton factory that builds an OnBackInvokedCallback by passing the four back-gesture handlers
 * (started, progressed, invoked, cancelled) unchanged to a BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
   public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

   public final OnBackInvokedCallback createBackCallback(ResultFunction onBackStarted, ResultFunction onBackProgressed, ObjectProvider onBackInvoked, ObjectProvider onBackCancelled) {
      return new BackCallbackAdapter(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
   }
}
