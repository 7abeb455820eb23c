/*
 * Parses a message from an InputStream into the result of message.copy(), using a schema looked up
 * by the message's class. The input is merged and made immutable, then checked at its last tag and
 * for required fields. An IOException or RuntimeException whose cause is a zzaeh is unwrapped to
 * that cause. Any other IOException is wrapped in a new zzaeh, and other runtime errors pass
 * through.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class MessageParser implements Marker13 {
   public final BaseMessage message;

   static {
      // Reads that force initialization of the registry and schema classes.
      ExtensionTable emptyExtensions = ExtensionTable.EMPTY;
      int schemaFlags = RuntimeSchema.FLAGS;
   }

   public MessageParser(BaseMessage message) {
      this.message = message;
   }

   public final BaseMessage parseFrom(InputStream input, ExtensionTable extensions) throws zzaeh {
      CEdit codedInput = CEdit.newInstance(input, 4096);
      int marker = BaseMessage.MARKER;
      BaseMessage parsed = message.copy();

      try {
         MessageSchema3 schema = SchemaRegistry.INSTANCE.schemaFor(parsed.getClass());
         CodedOutput reader = (CodedOutput) codedInput.cachedOutput;
         // Reuses the reader cached on the coded input, or creates one when none is cached.
         schema.mergeFrom(parsed, reader == null ? new CodedOutput(codedInput) : reader, extensions);
         schema.makeImmutable(parsed);
      } catch (zzaeh parseError) {
         // A zzaeh with this flag set is rethrown as a new zzaeh that carries the same message and
         // the original as its cause.
         if (parseError.ˌᴵ) {
            throw new zzaeh(parseError.getMessage(), parseError);
         }

         throw parseError;
      } catch (zzafy uninitialized) {
         throw uninitialized.ᵲᵶᵳˈ();
      } catch (IOException ioError) {
         if (ioError.getCause() instanceof zzaeh) {
            throw (zzaeh) ioError.getCause();
         }

         throw new zzaeh(ioError.getMessage(), ioError);
      } catch (RuntimeException runtimeError) {
         if (runtimeError.getCause() instanceof zzaeh) {
            throw (zzaeh) runtimeError.getCause();
         }

         throw runtimeError;
      }

      // Reached only after a successful merge and makeImmutable.
      codedInput.checkLastTag(0);

      // A message missing required fields is rejected through zzafy's conversion rather than
      // returned.
      if (BaseMessage.isInitialized(parsed, true)) {
         return parsed;
      } else {
         throw (new zzafy()).ᵲᵶᵳˈ();
      }
   }
}
