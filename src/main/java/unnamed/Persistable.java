package unnamed;

/**
 * State that a track's loader keeps between loads.
 */
public interface Persistable {
}
