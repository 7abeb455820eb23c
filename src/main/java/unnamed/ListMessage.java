/*
 * Protobuf-lite style message with one list field, items, and a default instance registered when
 * the class loads. addAllItems may first replace items through ᵲᵶᵳˈ and then pre-sizes its
 * storage. It appends the values one by one and rolls back this call's additions if it meets a
 * null. dynamicMethod answers the framework's numbered requests for metadata, new instances,
 * builders and the default instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListMessage extends GeneratedMessageLite {
    private static final ListMessage defaultInstance;
    /**
     * Starts as DefaultValues.EMPTY_LIST; addAllItems replaces it before appending whenever its ˌᴵ
     * flag is false.
     */
    private u2c1u2a4u29e items = DefaultValues.EMPTY_LIST;

    static {
        defaultInstance = new ListMessage();
        GeneratedMessageLite.registerDefaultInstance(ListMessage.class, defaultInstance);
    }

    public static ListMessageBuilder getDefaultInstance() {
        return (ListMessageBuilder) defaultInstance.createBuilder();
    }

    // Appends all values; on a null element the values already added are removed again before failing.
    public static void addAllItems(ListMessage target, ArrayList values) {
        u2c1u2a4u29e current = target.items;
        // When ˌᴵ is false, items is replaced by the result of ᵲᵶᵳˈ called with twice the current
        // size (4 for a 2-element list), and the appends below go to that new list.
        if (!((u2c0u2d1u2c0u2c8) current).ˌᴵ) {
            int size = current.size();
            target.items = current.ᵲᵶᵳˈ(size + size);
        }

        List list = target.items;
        int added = values.size();
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + added);
        } else if (list instanceof DefaultValues) {
            // For DefaultValues the backing array is grown directly. An empty array jumps to
            // max(required, 10), so adding 3 values to an empty list allocates 10 slots and adding
            // 12 allocates 12.
            DefaultValues array = (DefaultValues) list;
            int required = array.size + added;
            if (required > array.data.length) {
                int capacity = array.data.length;
                if (capacity == 0) {
                    array.data = new Object[Math.max(required, 10)];
                } else {
                    int newCapacity;
                    // grow step by step until the required size fits
                    for (newCapacity = capacity; newCapacity < required; newCapacity = ArrayCapacities.nextCapacity(newCapacity, 3, 2, 1, 10)) {
                    }

                    array.data = Arrays.copyOf(array.data, newCapacity);
                }
            }
        }

        // start marks where this call's values begin, so the rollback below removes only those
        // values.
        int start = list.size();
        int count = values.size();

        for (int i = 0; i < count; ++i) {
            Object value = values.get(i);
            if (value == null) {
                StringBuilder builder = new StringBuilder("Element at index ");
                // list.size() - start equals i, the index within values. For values [a, null], the
                // message names index 1.
                builder.append(list.size() - start);
                builder.append(" is null.");
                String message = builder.toString();
                int index = list.size();

                // Removing from the end back to start leaves earlier contents in place and returns
                // the list to its size before these appends.
                while (--index >= start) {
                    list.remove(index);
                }

                Errors.fail(message);
                return;
            }

            list.add(value);
        }

    }

    @Override
    public final Object dynamicMethod(int operation) {
        // operation is 1-based. Operation 1 returns byte 1, 3 returns message info naming
        // ProtoMessage3, 4 a new ListMessage, 5 a builder on the default instance and 6 the
        // default instance. Operation 2 and any value outside 1–6 throw.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", ProtoMessage3.class};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }

    }
}
