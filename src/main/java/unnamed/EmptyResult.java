package unnamed;

/** The value startup task 7 returns in place of Unit; it carries nothing. */
public final class EmptyResult {
    /** The shared empty set of channel ids that an invalid channel index answers (ChannelIndex.query). */
    public static final androidx.collection.MutableLongSet EMPTY = new androidx.collection.MutableLongSet(0);
}
