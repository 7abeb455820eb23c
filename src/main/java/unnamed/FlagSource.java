package unnamed;

/**
 * A measurement flag read by number: the flag groups (CodecFlag, TvgDatabaseProvider) answer the
 * value of the flag their id selects, a Boolean, String, Long or Integer as the flag is.
 */
public interface FlagSource {
    Object getValue();
}
