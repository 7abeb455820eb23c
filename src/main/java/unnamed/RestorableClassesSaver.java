/*
 * Supplies saved state for one of two sources chosen by kind: a host activity (kind 0) or a set of
 * names registered with a saved state registry (kind 1).
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

public final class RestorableClassesSaver implements SavedStateProvider {
   public final int kind;
   public final Object source;

   public RestorableClassesSaver(SavedStateRegistry taggedRegistry) {
      this.kind = 1;
      this.source = new LinkedHashSet();
      // Registers this provider under a fixed key at construction, so the set is saved whenever
      // the registry saves.
      taggedRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
   }

   public RestorableClassesSaver(HostActivity host) {
      this.kind = 0;
      this.source = host;
   }

   @Override
   public final Bundle saveState() {
      switch(this.kind) {
         case 0:
            Bundle result = new Bundle();
            ((HostActivity) this.source).getStateRegistry().getClass();
            return result;
         default:
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            List classesToRestore = CollectionUtils.toList((LinkedHashSet) this.source);
            // The set keeps insertion order without duplicates; the list is reused if already an
            // ArrayList, else copied.
            bundle.putStringArrayList("classes_to_restore", classesToRestore instanceof ArrayList ? (ArrayList) classesToRestore : new ArrayList(classesToRestore));
            return bundle;
      }
   }
}
