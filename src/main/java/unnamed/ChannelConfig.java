/*
 * Protocol-buffer lite message holding an int version (field 1) and an optional params message
 * (field 3). Parsing, building and parser lookup go through the GeneratedMessageLite runtime,
 * which calls dynamicMethod with an operation index. The static block creates the shared default
 * instance and registers it, so it exists before newBuilder or parseFrom can use it. Whether
 * params is set is recorded in bit 0 of bitField0_.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ChannelConfig extends GeneratedMessageLite {
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static final ChannelConfig DEFAULT_INSTANCE;
    private static volatile Marker PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private ParamsMessage params_;
    private int version_;

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores the message and sets bit 0 of bitField0_ to mark params as present; getClass() makes
     * a null channelConfig fail with NullPointerException before anything is written.
     */
    public static void setParams(ChannelConfig channelConfig, ParamsMessage paramsMessage) {
        channelConfig.getClass();
        channelConfig.params_ = paramsMessage;
        channelConfig.bitField0_ |= 1;
    }

    public static ChannelConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChannelConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int methodForId) {
        // Index 0 returns the byte 1, 2 the field layout, 3 a new empty message, 4 a builder, 5
        // the default instance and 6 the shared parser; any other index, 1 included, reaches throw
        // null and so throws NullPointerException.
        switch (StringFormatter.methodIndex(methodForId)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case 3:
                return new ChannelConfig();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read again inside the lock, so
                // racing threads still end up sharing a single ParserImpl.
                Marker marker = PARSER;
                if (marker == null) {
                    synchronized (ChannelConfig.class) {
                        marker = PARSER;
                        if (marker == null) {
                            marker = new ParserImpl();
                            PARSER = marker;
                        }
                    }
                }
                return marker;
            default:
                throw null;
        }
    }

    public final ParamsMessage getParams() {
        ParamsMessage paramsMessage = this.params_;
        // An unset params yields the default ParamsMessage instead of null.
        return paramsMessage == null ? ParamsMessage.getDefaultInstance() : paramsMessage;
    }

    static {
        ChannelConfig channelConfig = new ChannelConfig();
        DEFAULT_INSTANCE = channelConfig;
        GeneratedMessageLite.registerDefaultInstance(ChannelConfig.class, channelConfig);
    }
}
