/*
 * Defines a protocol buffer message with a sequence number, a header, an offset and a payload that
 * holds either a PayloadValue or a SettingsMessage. The static setters write a field and mark it
 * present in bitField, or set payload_ together with its case number. parseFrom merges bytes into
 * a fresh mutable instance through the registered schema, freezes it, and then checks that it is
 * initialized. dynamicMethod answers the base class's requests for the default instance, a
 * builder, a new instance or the field layout.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.internal.play_billing.zzip;

import java.io.IOException;

public final class ProtoMessage5 extends ProtoMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for sequence, 2 for header, 4 for offset.
     */
    private int bitField;
    private Object payload_;
    /**
     * Zero until a payload setter runs; 6 marks a PayloadValue and 7 a SettingsMessage.
     */
    private int payloadCase_ = 0;
    private int sequence_;
    private MessageProto header_;
    private int offset_;

    static {
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    public static RequestBuilder2 newBuilder() {
        return (RequestBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSequence(ProtoMessage5 message, int value) {
        // Stores one less than the given value: passing 3 stores 2.
        message.sequence_ = value - 1;
        message.bitField |= 1;
    }

    public static void setOffset(ProtoMessage5 message, BroadcastAction action) {
        // Keeps the enum's numeric value rather than the enum itself.
        message.offset_ = action.number;
        message.bitField |= 4;
    }

    public static ProtoMessage5 parseFrom(byte[] data) throws zzhb {
        ProtoMessageBase defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;
        ProtoExtensions extensionRegistry = ProtoExtensions.DEFAULT;
        int recursionLimit = CodedInput.DEFAULT_LIMIT;
        ProtoExtensions extensionRegistry2 = ProtoExtensions.DEFAULT;
        // Empty input skips parsing, and the shared default instance goes straight to the
        // initialization check.
        if (length != 0) {
            defaultInstance = defaultInstance.newMutableInstance();
            try {
                ProtoSchema schema = ProtoRegistry.INSTANCE.schemaFor(defaultInstance.getClass());
                MessageFormatter budgetChecker = new MessageFormatter();
                extensionRegistry2.getClass();
                schema.mergeFrom(defaultInstance, data, 0, length, budgetChecker);
                // Freezes the instance once merging has finished.
                schema.makeImmutable(defaultInstance);
            } catch (zzhb e) {
                throw e;
            } catch (zzip e) {
                // A zzip error from the schema is reported through ParseErrors instead of being
                // thrown directly.
                ParseErrors.raise(e.getMessage());
                return null;
            } catch (IOException e2) {
                // An IOException caused by a zzhb rethrows that zzhb; any other IOException is
                // wrapped in a new zzhb.
                if (e2.getCause() instanceof zzhb) {
                    throw (zzhb) e2.getCause();
                }
                throw new zzhb(e2.getMessage(), e2);
            } catch (IndexOutOfBoundsException e3) {
                ParseErrors.raise("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                return null;
            }
        }
        if (defaultInstance != null && !ProtoMessageBase.isInitialized(defaultInstance, true)) {
            ParseErrors.raise(new zzip().getMessage());
            return null;
        }
        return (ProtoMessage5) defaultInstance;
    }

    public static void setHeader(ProtoMessage5 message, MessageProto header) {
        message.header_ = header;
        message.bitField |= 2;
    }

    public static void setSettings(ProtoMessage5 message, SettingsMessage value) {
        message.payload_ = value;
        message.payloadCase_ = 7;
    }

    public static void setPayloadValue(ProtoMessage5 message, PayloadValue value) {
        message.payload_ = value;
        message.payloadCase_ = 6;
    }

    /**
     * Returns the default SettingsMessage when no payload is set or when a PayloadValue is set.
     */
    public final SettingsMessage getPayload() {
        if (this.payloadCase_ == 7) {
            return (SettingsMessage) this.payload_;
        }
        return SettingsMessage.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Request codes are shifted down by one: code 1 returns byte 1, 3 the field layout, 4 a
        // new instance, 5 a builder and 6 the default instance; any other code reaches throw null,
        // which throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageSpec(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.SEQUENCE, "", MessageEntry.class, "", EnumVerifiers.OFFSET, PayloadValue.class, SettingsMessage.class});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new RequestBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
