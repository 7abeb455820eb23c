package unnamed;

/**
 * Callback with a finish hook and a progress hook taking BillingParams.
 */
public interface ActionCallback2 {
    void onFinished();

    void onProgress(BillingParams billingParams);
}
