package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Callback with a finish hook and a progress hook taking the billing library's result.
 */
public interface ActionCallback2 {
    void onFinished();

    void onProgress(BillingResult billingParams);
}
