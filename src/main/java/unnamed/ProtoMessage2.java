/*
 * Wraps a shaded Tink protobuf message. clone delegates to copyMessage, and getBytes returns the
 * inherited bytes field, which is typed as a message.
 */
package unnamed;

public final class ProtoMessage2 extends AbstractProtoMessage implements ProtoInterface {
   @Override
   public final Object clone() {
      return this.copyMessage();
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getBytes() {
      return this.bytes;
   }

   public ProtoMessage2(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
      super(message);
   }
}
