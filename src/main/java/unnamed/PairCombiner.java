/*
 * Implements a two-argument function whose behavior is fixed by kind at construction. Several
 * kinds are accumulator steps over CoroutineContext elements: joining their text, counting them,
 * adding them to a context, or saving thread-context values into a ThreadStateArray. Other kinds
 * act as comparators that return a negative, zero or positive int for StorageEntry, ChannelRow,
 * TvgSource and ChannelForTvGuide pairs. Two kinds build missing-converter error messages. No
 * state is kept between calls beyond what the arguments themselves carry.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class PairCombiner implements SuspendFunction2 {
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each case casts a and b to its own types, so passing the wrong types throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                String acc = (String) a;
                CoroutineContext.Element next = (CoroutineContext.Element) b;
                // An empty accumulator takes the element's text alone, so folding elements A then
                // B from "" gives "A" and then "A, B".
                return acc.length() == 0 ? next.toString() : acc + ", " + next;
            }
            case 1: {
                Long first = (Long) a;
                Long second = (Long) b;
                // Only whether first is null decides the result; second is cast but never
                // compared.
                return first != null ? 1 : -1;
            }
            case 2: {
                CoroutineContext prefix = (CoroutineContext) a;
                CoroutineContext.Element element = (CoroutineContext.Element) b;
                // One step of the library's CoroutineContext.plus fold (the element replaces its
                // key, the interceptor stays outermost): the public plus does the same.
                return prefix.plus(element);
            }
            case 3: {
                Boolean flagA = (Boolean) a;
                CoroutineContext.Element flagB = (CoroutineContext.Element) b;
                // Unboxing throws NullPointerException when flagA is null; otherwise the
                // accumulator comes back unchanged.
                flagA.booleanValue();
                return flagA;
            }
            case 4: {
                CoroutineContext outer = (CoroutineContext) a;
                CoroutineContext.Element inner = (CoroutineContext.Element) b;
                return outer.plus(inner);
            }
            case 5: {
                CoroutineContext outer = (CoroutineContext) a;
                CoroutineContext.Element inner = (CoroutineContext.Element) b;
                return outer.plus(inner);
            }
            case 6: {
                StorageEntry left = (StorageEntry) a;
                StorageEntry right = (StorageEntry) b;
                // Directories sort before files; within the same group, titles compare ignoring
                // case.
                if (left.isDirectory == right.isDirectory) {
                    return left.title.compareToIgnoreCase(right.title);
                }
                return left.isDirectory ? -1 : 1;
            }
            case 7: {
                ChannelRow itemA = (ChannelRow) a;
                ChannelRow itemB = (ChannelRow) b;
                Integer overrideA = itemA.manualPosition;
                // The effective order is manualPosition when it is set, else positionInGroup.
                int orderA = overrideA != null
                        ? overrideA.intValue()
                        : itemA.positionInGroup;
                Integer overrideB = itemB.manualPosition;
                int orderB = overrideB != null
                        ? overrideB.intValue()
                        : itemB.positionInGroup;
                int cmp = NativeBridge.compare(orderA, orderB);
                // On a tie, a row with a manual position goes after one without. A manual 3
                // against B with positionInGroup 3 gives 1, so B sorts first; both manual or
                // neither manual gives 0.
                if (cmp == 0) {
                    if (itemA.manualPosition != null && overrideB != null) {
                        return 0;
                    }
                    return itemA.manualPosition != null
                            ? 1
                            : (overrideB != null
                                    ? -1
                                    : 0);
                }
                return cmp;
            }
            case 8: {
                TvgSource first = (TvgSource) a;
                TvgSource second = (TvgSource) b;
                // When first.isStalkerPortal() is true the result is -1, even if second is one
                // too. When only second is one the result is 1, and otherwise the names compare
                // ignoring case.
                if (first.isStalkerPortal()) {
                    return -1;
                }
                if (!second.isStalkerPortal()) {
                    return first.name.compareToIgnoreCase(second.name);
                }
                return 1;
            }
            case 9: {
                ModelClass type = (ModelClass) a;
                ModelClass param = (ModelClass) b;
                // Builds the error text naming the converter type and the DAO return type it was
                // needed for.
                return "A required DAO return type converter (" + type.getName()
                        + ") for " + param.getName()
                        + " is missing in the database configuration.";
            }
            case 10: {
                ModelClass type = (ModelClass) a;
                ModelClass column = (ModelClass) b;
                // Same message shape as kind 9, but for a column type.
                return "A required column type converter (" + type.getName()
                        + ") for " + column.getName()
                        + " is missing in the database configuration.";
            }
            case 11: {
                int count = ((Integer) a).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) b;
                // Adds one per element whatever its kind, so folding n elements from 0 yields n.
                return count + 1;
            }
            case 12: {
                ChannelForTvGuide left = (ChannelForTvGuide) a;
                ChannelForTvGuide right = (ChannelForTvGuide) b;
                AppSettings settings = AppSettings.INSTANCE;
                settings.getClass();
                // When the favorites-first preference is true, right and left are swapped so
                // favorites sort first. A favorite left against a non-favorite right gives
                // compare(false, true) = -1.
                int cmp = BooleanUtils.isTrue(
                        (Boolean) AppSettings.showFavoriteChannelsFirstPref.getValue(
                                AppSettings.PROPERTIES[223],
                                settings
                        )
                ) ? Boolean.compare(right.isFavorite, left.isFavorite) : 0;
                if (cmp == 0) {
                    // Ties, or a false preference, fall back to case-sensitive displayName order.
                    cmp = left.displayName.compareTo(right.displayName);
                }
                return cmp;
            }
            case 13: {
                ChannelForTvGuide left = (ChannelForTvGuide) a;
                ChannelForTvGuide right = (ChannelForTvGuide) b;
                AppSettings settings = AppSettings.INSTANCE;
                settings.getClass();
                // Same ordering as kind 12.
                int cmp = BooleanUtils.isTrue(
                        (Boolean) AppSettings.showFavoriteChannelsFirstPref.getValue(
                                AppSettings.PROPERTIES[223],
                                settings
                        )
                ) ? Boolean.compare(right.isFavorite, left.isFavorite) : 0;
                if (cmp == 0) {
                    cmp = left.displayName.compareTo(right.displayName);
                }
                return cmp;
            }
            case 14: {
                CoroutineContext.Element context = (CoroutineContext.Element) b;
                // Counts ThreadContextElements and treats a non-Integer accumulator as 1, so 1
                // becomes 2. An accumulator of 0 is replaced by the element itself. Other elements
                // leave the accumulator as is.
                if (context instanceof ThreadContextElement) {
                    int value = a instanceof Integer ? ((Integer) a).intValue() : 1;
                    if (value == 0) {
                        return b;
                    }
                    return Integer.valueOf(value + 1);
                }
                return a;
            }
            case 15: {
                ThreadContextElement existing = (ThreadContextElement) a;
                CoroutineContext.Element context = (CoroutineContext.Element) b;
                // Keeps the first ThreadContextElement seen; later ones are ignored.
                if (existing != null) {
                    return existing;
                }
                if (context instanceof ThreadContextElement) {
                    return (ThreadContextElement) context;
                }
                return null;
            }
            default: {
                ThreadStateArray state = (ThreadStateArray) a;
                CoroutineContext.Element context = (CoroutineContext.Element) b;
                if (context instanceof ThreadContextElement) {
                    ThreadContextElement tls = (ThreadContextElement) context;
                    CoroutineContext stateContext = state.context;
                    // The value the thread held before is saved at index size in values, with its
                    // element at the same index in threadLocals. Both arrays need room, or the
                    // write throws ArrayIndexOutOfBoundsException.
                    Object previous = tls.updateThreadContext(stateContext);
                    Object[] stack = state.values;
                    // size counts the saved entries: starting at 0, the first ThreadContextElement
                    // is stored at index 0 and size becomes 1.
                    int index = state.size;
                    stack[index] = previous;
                    state.size = index + 1;
                    state.threadLocals[index] = tls;
                }
                // The same state object is returned whether or not the element was a
                // ThreadContextElement, so it carries through successive calls.
                return state;
            }
        }
    }
}
