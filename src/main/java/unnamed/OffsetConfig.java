/*
 * Holds three enum-like settings as zero-based stored ints and records which ones were set in a
 * bit mask. Getters map the stored numbers to one-based values, and any unknown number falls back
 * to 1. dynamicMethod is the dispatch point for creating instances, builders, the default instance
 * and a parser, and it is filled in by a static registration of the default instance.
 */
package unnamed;

public final class OffsetConfig extends BaseMessage {
   /**
    * Created once in the static block. It is the template for newBuilder and the parser and the
    * value for dynamicMethod code 6.
    */
   private static final OffsetConfig DEFAULT_INSTANCE;
   /**
    * Volatile so the double-checked lazy creation in dynamicMethod publishes a fully built parser
    * to other threads.
    */
   private static volatile ProtoParser PARSER;
   private int durationType_;
   /**
    * Bit 1 marks startType_, bit 2 stopType_ and bit 4 durationType_. Only the setters set these
    * bits and nothing here clears them.
    */
   private int presenceBits;
   private int startType_;
   private int stopType_;

   static {
      OffsetConfig instance = new OffsetConfig();
      DEFAULT_INSTANCE = instance;
      BaseMessage.registerDefaultInstance(OffsetConfig.class, instance);
   }

   public static OffsetConfigBuilder newBuilder() {
      return (OffsetConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static OffsetConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes 1 to 7 map to cases 0 to 6. Code 2 and any code outside that range reach throw null,
      // which raises NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", FieldValues.START_TYPE, "", FieldValues.STOP_TYPE, "", FieldValues.DURATION_TYPE};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         case 1:
         default:
            throw null;
         case 3:
            return new OffsetConfig();
         case 4:
            return new OffsetConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (OffsetConfig.class) {
                  // Re-reading inside the lock stops two threads that both saw null from each
                  // building a separate parser.
                  parser = PARSER;
                  if (parser == null) {
                     parser = new MessageParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }

   public final int getStopType() {
      // Conversion is delegated to ArrayCapacities.forNumber, and a 0 result is turned into 1,
      // like the other getters' fallback.
      int stopType = ArrayCapacities.forNumber(this.stopType_);
      int result = stopType;
      if (stopType == 0) {
         result = 1;
      }

      return result;
   }

   public final int getStartType() {
      int startType;
      // Stored values 0 to 4 become 1 to 5. For example, 3 returns 4, while 7 falls to 0 and is
      // then returned as 1.
      switch (this.startType_) {
         case 0:
            startType = 1;
            break;
         case 1:
            startType = 2;
            break;
         case 2:
            startType = 3;
            break;
         case 3:
            startType = 4;
            break;
         case 4:
            startType = 5;
            break;
         default:
            startType = 0;
      }

      if (startType == 0) {
         startType = 1;
      }

      return startType;
   }

   public final int getDurationType() {
      int durationType;
      // Same scheme with six values: stored 0 to 5 become 1 to 6, and anything else returns 1.
      switch (this.durationType_) {
         case 0:
            durationType = 1;
            break;
         case 1:
            durationType = 2;
            break;
         case 2:
            durationType = 3;
            break;
         case 3:
            durationType = 4;
            break;
         case 4:
            durationType = 5;
            break;
         case 5:
            durationType = 6;
            break;
         default:
            durationType = 0;
      }

      if (durationType == 0) {
         durationType = 1;
      }

      return durationType;
   }

   public final void setStopType(int value) {
      this.stopType_ = ArrayCapacities.toNumber(value);
      this.presenceBits |= 2;
   }

   public final void setStartType(int value) {
      // Stores value - 1, the inverse of getStartType, so setStartType(4) stores 3, which reads
      // back as 4. There is no range check: 0 stores -1, which reads back as 1.
      this.startType_ = value - 1;
      this.presenceBits |= 1;
   }

   public final void setDurationType(int value) {
      this.durationType_ = value - 1;
      this.presenceBits |= 4;
   }
}
