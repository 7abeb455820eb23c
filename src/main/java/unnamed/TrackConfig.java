/*
 * A protobuf-lite style message with a URL, a label, a mode, flags, a timestamp and an attribute
 * map. Its single default instance is created and registered when the class loads. Parsing starts
 * from a mutable instance made from that default, merges the input through the schema for the
 * class, freezes the message and checks that it is initialized. dispatchMethod answers the
 * runtime's requests, and the getters expose the fields, with the map wrapped read-only.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.util.Collections;

import java.io.IOException;
import java.util.Map;

public final class TrackConfig extends BaseMessage {
   private static final TrackConfig defaultInstance;
   private AttributeMap attributes;
   private int flags;
   private String label;
   private MessageMode mode;
   private static volatile ParserSource parserCache;
   private long timestamp;
   private String url;

   static {
      TrackConfig instance = new TrackConfig();
      defaultInstance = instance;
      BaseMessage.registerDefaultInstance(TrackConfig.class, instance);
   }

   public TrackConfig() {
      // Object fields start at empty values rather than null.
      this.attributes = AttributeMap.EMPTY;
      this.label = "";
      this.mode = MessageMode.DEFAULT;
      this.url = "";
   }

   // Parses a fresh instance through its schema, then checks that it is fully initialized.
   public static TrackConfig parseFrom(CodedInput input, ExtensionRegistry registry) throws zzaeh {
      BaseMessage message = defaultInstance.newMutableInstance();
      try {
         SchemaHandler schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
         // An InputReader already attached to the input is reused; otherwise a new one wraps the
         // input.
         InputReader reader = (InputReader)input.wrapper;
         schema.mergeFrom(message, reader == null ? new InputReader(input) : reader, registry);
         schema.makeImmutable(message);
      } catch (zzaeh e) {
         if (e.ˌᴵ) {
            throw new zzaeh(e.getMessage(), e);
         }
         throw e;
      } catch (zzafy e) {
         throw e.ᵲᵶᵳˈ();
      } catch (IOException e) {
         if (e.getCause() instanceof zzaeh) {
            throw (zzaeh)e.getCause();
         }
         throw new zzaeh(e.getMessage(), e);
      } catch (RuntimeException e) {
         if (e.getCause() instanceof zzaeh) {
            throw (zzaeh)e.getCause();
         }
         throw e;
      }
      BaseMessage.checkInitialized(message);
      return (TrackConfig)message;
   }

   public static TrackConfig getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dispatchMethod(int method) {
      // The code is shifted down by one. Code 1 returns the byte 1, and codes 3 to 7 return the
      // message info, a new instance, a WrappedItemAdapter over the default, the default itself
      // and the shared parser. Code 2 and any other code throw.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", MessageDescriptors.descriptor};
            return new MessageInfo(defaultInstance, "", objects);
         case 3:
            return new TrackConfig();
         case 4:
            return new WrappedItemAdapter(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            // Double-checked locking on the volatile parserCache ensures that only one
            // MessageParser is created, and it is then shared across threads.
            ParserSource parser = parserCache;
            if (parser == null) {
               synchronized (TrackConfig.class) {
                  parser = parserCache;
                  if (parser == null) {
                     parser = new MessageParser(defaultInstance);
                     parserCache = parser;
                  }
               }
            }
            return parser;
      }
   }

   public final MessageMode getMode() {
      return this.mode;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getAttributeCount() {
      return this.attributes.size();
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final Map getAttributes() {
      // Callers get a read-only view, so the map cannot be changed through it.
      return Collections.unmodifiableMap(this.attributes);
   }
}
