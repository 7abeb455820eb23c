package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. Each message answers the runtime's questions in one
 * dynamicMethod, keyed by the 1-based number of the operation: 1 the memoized initialization
 * byte, 3 the message info, 4 a new mutable instance, 5 a new builder, 6 the default instance,
 * 7 the shared parser.
 */
public abstract class BaseMessage extends MessageSchema {
    /** Parsers read it before they start, so this class and its registry are set up first. */
    public static final int MARKER = 0x80000000;

    /** The default instance of each message class, registered when that class loads. */
    private static final Map<Class<?>, BaseMessage> defaultInstanceMap = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, BaseMessage defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    /** A new, empty and mutable instance of this message's class, which a parser fills. */
    public final BaseMessage copy() {
        return (BaseMessage) dynamicMethod(4);
    }

    /** A new builder of this message's class, started from its default instance. */
    @SuppressWarnings("unchecked")
    public final <T> T createBuilder() {
        return (T) dynamicMethod(5);
    }

    /**
     * The messages here declare no required field, so the byte each one memoizes answers alone:
     * 1 is initialized, anything else is not.
     */
    public static boolean isInitialized(BaseMessage message, boolean shouldMemoize) {
        return ((Byte) message.dynamicMethod(1)).byteValue() == 1;
    }
}
