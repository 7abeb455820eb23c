package unnamed;

/**
 * What the subscription screen shows, in the order its items are built: no signed-in account,
 * the account's devices being fetched, no order yet (the purchase offers), an order on record,
 * and billing unavailable on this device.
 */
public enum SubscriptionState {
    NO_ACCOUNT,
    GET_DEVICES,
    NO_ORDER,
    HAS_ORDER,
    BILLING_UNAVAILABLE
}
