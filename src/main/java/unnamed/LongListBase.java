package unnamed;

/**
 * The common base of the primitive long lists; the subclasses hold the values and their reads.
 */
public abstract class LongListBase {
}
