package unnamed;

/** Where an encoded value is written. */
public interface OutputTarget {
}
