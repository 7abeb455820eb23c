package unnamed;

/**
 * The parser of a lite message: each message keeps one, made on first request, and hands it out
 * as operation 7 of its dynamicMethod.
 */
public interface Marker13 {
}
