package unnamed;

/**
 * The owner of an AudioOutputState; the state only keeps a reference to it.
 */
public interface AudioOutputHost {
}
