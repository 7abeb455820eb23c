package unnamed;

/**
 * The purchase state that BillingManager writes after its in-app query: 1 when no purchase was
 * accepted, 2 when one was. Each update is handed to the caller's callback.
 */
public final class PurchasePrefs {
    public static volatile int state;

    private PurchasePrefs() {}

    public static void updateState(int state, ResultFunction onUpdated) {
        PurchasePrefs.state = state;
        onUpdated.invoke(state);
    }
}
