package unnamed;

import java.util.List;

/**
 * Static helpers that the guide and the database code reach under this name: closing a resource
 * at the end of a block that may have failed, and finding the programme of a guide row that runs
 * at a given time.
 */
public class DrawableChecker {

    /**
     * Closes resource at the end of a block. When the block failed (cause not null), a failure of
     * close is added to cause as suppressed, so that the block's own failure is the one seen;
     * otherwise a failure of close is thrown as it is.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw DrawableChecker.<RuntimeException>sneakyThrow(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * The index of the programme in slots (a guide row: programmes in start order, none
     * overlapping) that runs at timeSeconds, start included and stop excluded; -1 when none does.
     */
    public static int findSlotIndex(long timeSeconds, List slots) {
        int low = 0;
        int high = slots.size() - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            ChannelResolver program = (ChannelResolver) slots.get(middle);
            if (timeSeconds < program.getStartSeconds()) {
                high = middle - 1;
            } else if (timeSeconds >= program.getStopSeconds()) {
                low = middle + 1;
            } else {
                return middle;
            }
        }
        return -1;
    }

    /** The programme adapter's name for {@link #findSlotIndex}. */
    public static int findIndex(long timeSeconds, List items) {
        return findSlotIndex(timeSeconds, items);
    }

    /**
     * The programme shown for a filler slot of a guide row (a span with no programme in the
     * guide): its bounds only, with no id, guide channel or texts.
     */
    public static ContentItem createFallback(long startSeconds, long stopSeconds) {
        return new ContentItem(0L, 0L, startSeconds, stopSeconds, null, null, null, null);
    }

    /**
     * Whether a programme from startSeconds to stopSeconds lies in a channel's catch-up window of
     * catchupHours hours: it has begun, and not longer ago than the window reaches back from now.
     * A channel without catch-up (0 hours) has none. Every caller passes flag false.
     */
    public static boolean matchesRange(long startSeconds, long stopSeconds, int catchupHours, boolean flag) {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return catchupHours > 0 && startSeconds <= nowSeconds
                && startSeconds >= nowSeconds - catchupHours * 3600L;
    }

    // Rethrows a checked failure of close without declaring it, as a block's own failure would be.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * As the empty set of a request's tags (okhttp's Tags, which ChainMapNode extends with one
     * tag each): no tag of any class.
     */
    public Object get(ModelClass key) {
        return null;
    }

    /** The tags with value under key: a node over these, or these unchanged for null. */
    public DrawableChecker put(ModelClass key, Object value) {
        return value != null ? new ChainMapNode(key, value, this) : this;
    }
}
