/*
 * A BaseMessage subtype with a counter, four string fields and a bit field. dynamicMethod answers
 * numbered framework requests: it hands out the shared default instance, fresh instances, an
 * adapter and a lazily built parser. The static block registers the default instance with
 * BaseMessage when the class loads.
 */
package unnamed;

public final class ChannelMessage extends BaseMessage {
   private int bitField0;
   private int count;
   private String name = "";
   private String playlistId = "";
   private String groupId = "";
   private String label = "";
   private static final ChannelMessage DEFAULT_INSTANCE = new ChannelMessage();
   private static volatile Marker13 parser;

   public final String getLabel() {
      return label;
   }

   public final int getCount() {
      return this.count;
   }

   public static ChannelMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are shifted by one: 1 gives byte 1, 3 the MessageInfo, 4 a new message, 5 the
      // adapter, 6 the default instance and 7 the parser. 2 and any other value reach default.
      switch(method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] building = {"", "", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", building);
         case 3:
            return new ChannelMessage();
         case 4:
            return new WrappedItemAdapter(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile field is read, then read again under the class
            // lock, so only one MessageParser is ever stored.
            Marker13 current = parser;
            if (current == null) {
               synchronized(ChannelMessage.class) {
                  current = parser;
                  if (current == null) {
                     current = new MessageParser(DEFAULT_INSTANCE);
                     parser = current;
                  }
               }
            }

            return current;
         default:
            // Throwing null raises a NullPointerException for request numbers not handled above.
            throw null;
      }
   }

   static {
      BaseMessage.registerDefaultInstance(ChannelMessage.class, DEFAULT_INSTANCE);
   }
}
