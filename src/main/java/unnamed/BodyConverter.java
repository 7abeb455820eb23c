package unnamed;

/** Turns a response body into the value a call hands back. */
public interface BodyConverter {
    Object transform(Object value);
}
