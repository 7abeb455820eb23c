package unnamed;

/**
 * A page of results as a flow emits it; {@link SetterFunctionRef} keeps the latest one.
 */
public class PageResult {
}
