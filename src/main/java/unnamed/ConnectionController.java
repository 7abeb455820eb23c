package unnamed;

/**
 * The connection a route plan ends in (Plan.handleSuccess, TypedWrapper.getController); callers
 * only pass it on.
 */
public final class ConnectionController {
}
