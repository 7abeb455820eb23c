package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The one-channel flag writes that the guide's editing toggle (DelayedToggle) makes with its own
 * continuation: favourite, shown and blocked, each through ChannelQueries' update of that flag
 * (StartupCheckCoroutine ops 3, 4 and 2). Each answers as a suspend call does: the result, or
 * COROUTINE_SUSPENDED while the write runs.
 */
public final class ChannelDecodingPairSerializationStrategy {
    private ChannelDecodingPairSerializationStrategy() {
    }

    public static Object updateFavoriteAsync(long channelId, boolean favorite, Continuation completion) {
        return ChannelQueries.INSTANCE.updateFavorite(channelId, favorite, completion);
    }

    public static Object updateVisibilityAsync(long channelId, boolean visible, Continuation completion) {
        return ChannelQueries.INSTANCE.updateVisibility(channelId, visible, completion);
    }

    public static Object updateLockAsync(long channelId, boolean blocked, Continuation completion) {
        return ChannelQueries.INSTANCE.updateBlocked(channelId, blocked, completion);
    }
}
