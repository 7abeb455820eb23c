/*
 * Encodes a GlobalMetrics message by writing its storage metrics as the single field
 * storageMetrics, tagged with ProtoField 1. INSTANCE serves as a shared encoder with no state of
 * its own.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;

import java.util.Collections;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsSerializer implements Writer2 {
   public static final StorageMetricsSerializer INSTANCE = new StorageMetricsSerializer();
   public static final FieldDescriptor storageMetricsField;

   static {
      IntValue tag = new IntValue(1);
      HashMap map = new HashMap<>();
      map.put(ProtoField.class, tag);
      // The property map is copied before being wrapped read-only, so the descriptor never sees
      // later changes to map.
      storageMetricsField = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(map)));
   }

   @Override
   public final void encode(Object var1, Object encoder) throws IOException {
      // The message holding storageMetrics is datatransport's GlobalMetrics.
      GlobalMetrics metrics = (GlobalMetrics)var1;
      ((ValueWriter)encoder).writeObject(storageMetricsField, metrics.getStorageMetrics());
   }
}
