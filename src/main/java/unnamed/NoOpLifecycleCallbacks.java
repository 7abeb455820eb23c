/*
 * PlayerEventAdapter whose onCreate, onStart and onDestroy overrides have empty bodies, so those
 * events do nothing.
 */
package unnamed;

public final class NoOpLifecycleCallbacks extends PlayerEventAdapter {
   @Override
   public void onCreate(FragmentBuilder builder) {
   }

   @Override
   public void onStart(FragmentBuilder builder) {
   }

   @Override
   public void onDestroy(FragmentBuilder builder) {
   }
}
