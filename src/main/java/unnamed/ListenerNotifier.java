/*
 * Takes each incoming message event and posts a runnable that carries this notifier and the event
 * to the host's handler, so nothing is handled on the calling thread. dispatchEvent looks up the
 * callback stored in host.callbacks under requestId and passes the event to it.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Set;

public final class ListenerNotifier implements Listener {
   public final Host host;
   public ActiveCall activeCall;
   public Set pending;
   public boolean started;
   public final Api.Client handler;
   public final CompositeKey requestId;

   public ListenerNotifier(Host host, Api.Client handler, CompositeKey requestId) {
      this.host = host;
      this.activeCall = null;
      this.pending = null;
      this.started = false;
      this.handler = handler;
      this.requestId = requestId;
   }

   public final void dispatchEvent(MessageEvent event) {
      EventCallback cb = (EventCallback)host.callbacks.get(requestId);
      // With no callback stored for requestId, the event is dropped without any error.
      if (cb != null) {
         cb.handle(event);
      }
   }

   @Override
   public final void onMessage(final MessageEvent event) {
      // Delivery happens on the host's handler.
      ScrollRunnable r = new ScrollRunnable(5, this, event, false);
      host.handler.post(r);
   }
}
