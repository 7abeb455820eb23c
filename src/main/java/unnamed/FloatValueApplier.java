package unnamed;

/**
 * Passes the stored volume to the PlayerListener given to invoke.
 */
public final class FloatValueApplier implements ListenerEvent {
   public final float value;

   public FloatValueApplier(float v) {
      this.value = v;
   }

   @Override
   public final void invoke(Object o) {
      ((PlayerListener)o).onVolumeChanged(this.value);
   }
}
