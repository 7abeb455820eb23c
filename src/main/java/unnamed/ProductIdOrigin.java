package unnamed;

/**
 * Where the product id of an event's compliance data comes from; {@link EventOverrideSerializer}
 * writes the event's own override.
 */
public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
