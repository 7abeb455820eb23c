package unnamed;

/**
 * Marker shared by the function objects (lambdas, function references) of the app, so that a
 * holder can hand one out without naming its arity.
 */
public interface MethodSignature {
}
