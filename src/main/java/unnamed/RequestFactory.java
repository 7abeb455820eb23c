package unnamed;

/**
 * Makes a new request each time it is asked, from the settings the factory holds.
 */
public interface RequestFactory {
    Object createRequest();
}
