/*
 * Encodes a LongPair2 through a ValueWriter as two long fields, startMs with number 1 and endMs
 * with number 2, and one shared INSTANCE serves all callers.
 */
package unnamed;

import java.util.Collections;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class TimeRangeWriter implements Writer2 {
   public static final TimeRangeWriter INSTANCE = new TimeRangeWriter();
   public static final FieldDescriptor START_MS;
   public static final FieldDescriptor END_MS;

   static {
      // Each descriptor carries its field number as a ProtoField option, stored in an unmodifiable
      // copy of the map.
      IntValue i = new IntValue(1);
      Map options = new HashMap();
      options.put(ProtoField.class, i);
      START_MS = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap(options)));
      i = new IntValue(2);
      options = new HashMap();
      options.put(ProtoField.class, i);
      END_MS = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap(options)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      LongPair2 range = (LongPair2)value;
      ValueWriter writer = (ValueWriter)context;
      writer.writeLong(START_MS, range.first);
      writer.writeLong(END_MS, range.second);
   }
}
