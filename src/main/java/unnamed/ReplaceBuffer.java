package unnamed;

/**
 * The text a channel name is rebuilt in when its quality tags are dropped (AndroidScopes.stripTags,
 * for ChannelIndex), made with room for the given number of characters.
 */
public final class ReplaceBuffer {
    public final StringBuilder text;

    public ReplaceBuffer(int capacity) {
        this.text = new StringBuilder(capacity);
    }
}
