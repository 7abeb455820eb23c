/*
 * Builds one request for a fragment and publishes it through a shared atomic reference when run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends BaseRequestTask {
   public final ActivityHost fragment;
   public final TypedDelegate factory;
   public final AtomicReference result;
   public final Machine options;
   public final ValueConsumer callback;

   public FragmentRequestTask(ActivityHost fragment, TypedDelegate factory, AtomicReference result, Machine options, ValueConsumer callback) {
      this.fragment = fragment;
      this.factory = factory;
      this.result = result;
      this.options = options;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // The key joins the fragment name and its counter: name "home" with counter 3 gives
      // "fragment_home_rq#3" and leaves the counter at 4, so each run gets a distinct key.
      String requestKey = "fragment_" + this.fragment.name + "_rq#" + this.fragment.requestCounter.getAndIncrement();
      Request request = ((RequestFactory) this.factory.apply(null)).create(requestKey, this.fragment, this.options, this.callback);
      this.result.set(request);
   }
}
