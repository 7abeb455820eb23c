package unnamed;

/**
 * What a {@link ReadHandler} reads with (its serializer), handed on with the read block.
 */
public interface ReadContext {
}
