/*
 * Defines a protobuf-style message with a name, several boolean flags, an int flags field and an
 * item list, backed by one shared default instance. parseFrom makes a mutable instance from that
 * default, merges the stream into it through a schema looked up by class, freezes it and then
 * checks it is initialized. dynamicMethod is the dispatch hook that hands out the default
 * instance, fresh instances, the lazily built parser and the layout description.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoMessage extends BaseMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile Marker13 parser;
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private RandomAccessList items = EmptyLists.EMPTY;
    private boolean locked;
    private boolean active;
    private int flags;
    private boolean visible;

    static {
        // Must run before any parse or dynamicMethod call, since both read DEFAULT_INSTANCE.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ProtoMessage.class, instance);
    }

    public static ProtoMessage parseFrom(InputStream stream, u2ceu1d5bu2a3 registry) throws zzaeh {
        BaseMessage defaultInstance = DEFAULT_INSTANCE;
        // The stream is read through a 4096-byte buffer.
        CodedInput input = CodedInput.newInstance(stream, 4096);
        BaseMessage message = defaultInstance.newMutableInstance();

        try {
            MessageSchema3 schema = SchemaRegistry.isImporting.schemaFor(message.getClass());
            // Reuses a reader already cached on the input when present, otherwise wraps the input
            // in a new CodedOutput.
            CodedOutput reader = (CodedOutput)input.cachedOutput;
            schema.mergeFrom(message, reader == null ? new CodedOutput(input) : reader, registry);
            // makeImmutable runs only after a successful merge; any exception skips it and the
            // partly filled message is dropped.
            schema.makeImmutable(message);
        } catch (zzaeh e) {
            if (e.ˌᴵ) {
                throw new zzaeh(e.getMessage(), e);
            }

            throw e;
        } catch (zzafy e) {
            throw e.ᵲᵶᵳˈ();
        } catch (IOException e) {
            // IOExceptions become zzaeh, unwrapping one whose cause already is a zzaeh so it is
            // not wrapped twice.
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

        checkInitialized(message);
        return (ProtoMessage)message;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1: method 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 an adapter over the default, 6 the default, 7 the parser; method 2 and any
        // other value reach the default branch, where throw null raises a NullPointerException.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", Defaults.cacheByUrl, "", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new WrappedItemAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read outside the lock and again inside it, so threads that
                // race here still end up sharing a single MessageParser.
                Marker13 current = parser;
                if (current == null) {
                    synchronized(ProtoMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new MessageParser(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }

                return current;
            default:
                throw null;
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }
}
