package unnamed;

/**
 * A message list of one primitive type, as {@link LongArrayList} is for longs.
 */
public interface TypedList {
}
