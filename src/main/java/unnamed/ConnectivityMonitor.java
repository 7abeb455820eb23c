/*
 * Reports whether a default network is available, using the ConnectivityManager returned by
 * contextRef. register first records in isConnected whether an active network exists, then
 * registers networkCallback as the default-network callback; unregister removes that same
 * callback, so it belongs after a successful register.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.util.Log;

public final class ConnectivityMonitor implements Resettable {
   public final FlagConfig contextRef;
   public final ListenerDispatcher listener;
   public boolean isConnected;
   public final DefaultNetworkCallback networkCallback = new DefaultNetworkCallback(3, this);

   public ConnectivityMonitor(FlagConfig contextRef, ListenerDispatcher listener) {
      this.contextRef = contextRef;
      this.listener = listener;
   }

   @Override
   public void unregister() {
      ((ConnectivityManager)this.contextRef.get()).unregisterNetworkCallback(this.networkCallback);
   }

   @Override
   public boolean register() {
      this.isConnected = ((ConnectivityManager)this.contextRef.get()).getActiveNetwork() != null;

      boolean registered;
      try {
         ((ConnectivityManager)this.contextRef.get()).registerDefaultNetworkCallback(this.networkCallback);
         registered = true;
      } catch (RuntimeException e) {
         Log.isLoggable("ConnectivityMonitor", 5);
         // A RuntimeException from registration is caught and reported as false instead of
         // propagating.
         registered = false;
      }

      return registered;
   }
}
