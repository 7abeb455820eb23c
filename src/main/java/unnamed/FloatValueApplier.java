/*
 * Media3 ListenerSet event that passes its stored float to each listener's onVolumeChanged.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class FloatValueApplier implements ListenerSet.Event {
   public final float value;

   public FloatValueApplier(float v) {
      this.value = v;
   }

   @Override
   public final void invoke(Object o) {
      ((PlayerListener)o).onVolumeChanged(this.value);
   }
}
