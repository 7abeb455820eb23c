package unnamed;

/**
 * Marks a holder of a layout's views; it declares no members, so implementing it adds no behavior.
 */
public interface BindingMarker {}
