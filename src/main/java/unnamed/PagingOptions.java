/*
 * Holds paging settings as a message class built on BaseMessage. One default instance is created
 * and registered when the class loads. dynamicMethod maps an integer code to that instance, a
 * fresh instance, schema info, a WrappedItemAdapter or a shared, lazily built parser. The two
 * getters pass the stored page count and size through IntRanges.normalize and report 1 whenever
 * that yields 0.
 */
package unnamed;

public final class PagingOptions extends BaseMessage {
    private static volatile Marker13 parser = null;
    private static final PagingOptions DEFAULT_INSTANCE;
    private int flags;
    private int pageCount;
    private int pageSize;

    static {
        // Registration happens in the static block, so the default instance exists before any
        // dynamicMethod branch returns or wraps DEFAULT_INSTANCE.
        PagingOptions defaultInstance = new PagingOptions();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(PagingOptions.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object result;
        // Codes are shifted down by one before dispatch. Code 1 returns the byte 1, 3 schema info,
        // 4 a new empty message, 5 an adapter, 6 the default instance and 7 the parser; any other
        // code, including 2, reaches throw null.
        int method2 = method - 1;
        if (method2 != 0) {
            if (method2 != 2) {
                if (method2 != 3) {
                    if (method2 != 4) {
                        if (method2 != 5) {
                            if (method2 != 6) {
                                throw null;
                            }
                            // Lazily created parser, double-checked under the class lock.
                            result = parser;
                            if (result == null) {
                                synchronized (PagingOptions.class) {
                                    // Reading parser again inside the lock keeps two threads that
                                    // both saw null from each building a parser. The field is
                                    // volatile, so threads that never take the lock still see the
                                    // stored parser.
                                    result = parser;
                                    if (result == null) {
                                        result = new MessageParser(DEFAULT_INSTANCE);
                                        parser = (Marker13) result;
                                    }
                                }
                            }
                        } else {
                            result = DEFAULT_INSTANCE;
                        }
                    } else {
                        result = new WrappedItemAdapter(DEFAULT_INSTANCE);
                    }
                } else {
                    result = new PagingOptions();
                }
            } else {
                // Each call with code 3 builds the schema info anew from this five-entry array and
                // the default instance.
                Object[] objects = {"", "", FieldSyntax.defaultValue, "", FieldSyntax.defaultValue};
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            result = Byte.valueOf((byte) 1);
        }
        return result;
    }

    public final int getPageCount() {
        // A normalized 0 is reported as 1, so this never returns 0; a normalized 4 passes through
        // as 4.
        int normalized = IntRanges.normalize(pageCount);
        return normalized == 0 ? 1 : normalized;
    }

    public final int getPageSize() {
        int normalized = IntRanges.normalize(pageSize);
        return normalized == 0 ? 1 : normalized;
    }
}
