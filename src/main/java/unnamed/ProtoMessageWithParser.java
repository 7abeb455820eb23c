/*
 * Field-less protobuf lite message backed by the shared Tink protobuf runtime. A single default
 * instance is built and registered with the runtime by class when the class loads. dynamicMethod
 * answers the runtime's indexed requests: an initialized flag, message info, a new instance, a
 * builder-like copy of the default, the default itself, and a lazily created shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageWithParser extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
  private static final ProtoMessageWithParser DEFAULT_INSTANCE;

  static {
    ProtoMessageWithParser defaultInstance = new ProtoMessageWithParser();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(ProtoMessageWithParser.class, defaultInstance);
  }

  public static ProtoMessageWithParser getDefaultInstance() {return DEFAULT_INSTANCE;}

  public static void parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    ProtoMessageWithParser instance = (ProtoMessageWithParser) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // Cases are indexes from StringFormatter.toIndex, not the raw method code.
    switch (StringFormatter.toIndex(methodToInvoke)) {
      case 0:
        return (byte) 1;
      case 2: {
        ProtoMessageWithParser defaultInstance = ProtoMessageWithParser.DEFAULT_INSTANCE;
        return new RawMessageInfo2(defaultInstance, "\0\0", null);
      }
      case 3:
        return new ProtoMessageWithParser();
      case 4:
        return new TypedCopy(DEFAULT_INSTANCE, 0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The shared parser is created lazily with double-checked locking.
        Marker parser = ProtoMessageWithParser.PARSER;
        if (parser == null) {
          synchronized (ProtoMessageWithParser.class) {
            // Re-read under the lock so that two racing threads store only one ParserImpl.
            parser = ProtoMessageWithParser.PARSER;
            if (parser == null) {
              parser = new ParserImpl();
              ProtoMessageWithParser.PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Unmatched indexes throw NullPointerException.
    throw null;
  }

  /**
   * volatile lets the unlocked first read see a fully built parser.
   */
  private static volatile Marker PARSER = null;
}
