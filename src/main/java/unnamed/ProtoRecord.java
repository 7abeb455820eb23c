/*
 * A protobuf-lite message record whose field values are set through static helpers. zzf holds a
 * StreamSource or a SettingsMessage, and zze records which one: 3 or 4. zzd collects presence bits
 * for the index and the action. dynamicCall answers the base class with a builder, a new instance,
 * the default instance or the schema info.
 */
package unnamed;

public final class ProtoRecord extends LiteMessageBase {
   // Field names are resolved reflectively by the message schema.
   private static final ProtoRecord zzb = new ProtoRecord();
   private int zzd;
   private Object zzf;
   private int zzg;
   private int zzh;
   private int zze = 0;

   static {
      LiteMessageBase.registerDefault(ProtoRecord.class, zzb);
   }

   public static void setAction(ProtoRecord record, BroadcastAction action) {
      record.zzh = action.amount;
      // Bit 2 of zzd records that the action amount has been set.
      record.zzd |= 2;
   }

   public static void setStreamSource(ProtoRecord record, StreamSource source) {
      record.zzf = source;
      record.zze = 3;
   }

   public static void setSettings(ProtoRecord record, SettingsMessage settings) {
      record.zzf = settings;
      record.zze = 4;
   }

   public static void setIndex(ProtoRecord record, int index) {
      // The index is stored one lower than given, so an index of 1 is stored as 0. Bit 1 of zzd
      // marks it as present.
      record.zzg = index - 1;
      record.zzd |= 1;
   }

   public static ProtoBuilder newBuilder() {
      return (ProtoBuilder) zzb.createBuilderInstance();
   }

   public final SettingsMessage getSettings() {
      // If zzf holds a StreamSource or nothing, the default SettingsMessage is returned instead.
      if (zze == 4) {
         return (SettingsMessage) zzf;
      }
      return SettingsMessage.getDefault();
   }

   @Override
   public final Object dynamicCall(int method) {
      // The code is shifted down by one. For example, method 4 becomes index 3 and returns a new
      // ProtoRecord. Method 1 returns byte 1, method 3 the schema info, method 5 a builder, and
      // method 6 the shared default instance.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }
                  return ProtoRecord.zzb;
               }
               return new ProtoBuilder(ProtoRecord.zzb);
            }
            return new ProtoRecord();
         }
         Object[] objects = {"", "", "", "", EnumChecks.PRIMARY, PayloadOption.class,
               StreamSource.class, SettingsMessage.class, "", EnumChecks.SECONDARY};
         ProtoRecord defaultInstance = ProtoRecord.zzb;
         return new RawSchemaInfo(defaultInstance,
               "",
               objects);
      }
      return (byte) 1;
   }
}
