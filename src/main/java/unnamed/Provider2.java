package unnamed;

/**
 * Hands out an instance each time it is asked (a factory of a dependency graph); its instances
 * are also used as map keys (TaggedHolder), so only identity matters there.
 */
public interface Provider2 {
    Object get();
}
