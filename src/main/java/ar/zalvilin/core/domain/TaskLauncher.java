/*
 * Receives a billing product-details response and hands it on to a PageResolveContinuation
 * launched in AppContext.scope(). The stored ObjectProvider and the response's product list go
 * with it. classId only picks the continuation's last argument, 0 for id 0 and 1 for any other id.
 */
package ar.zalvilin.core.domain;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;


import unnamed.AppContext;
import unnamed.CoroutineLauncher;
import unnamed.ObjectProvider;

public final /* synthetic */ class TaskLauncher implements ProductDetailsResponseListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ ObjectProvider source;

    public /* synthetic */ TaskLauncher(int i, ObjectProvider objectProvider) {
        this.classId = i;
        this.source = objectProvider;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingParams, QueryProductDetailsResult offerParams) {
        switch (this.classId) {
            case 0:
                // billingParams is passed on without checking its response code, so error
                // responses also reach the continuation along with whatever list
                // getProductDetailsList returns.
                PageResolveContinuation continuationContinuation = new PageResolveContinuation(billingParams, offerParams.getProductDetailsList(), this.source, null, 0);
                // The arguments null, 0 and 3 are the same in both branches; only the
                // continuation's final argument differs.
                CoroutineLauncher.launch(AppContext.scope(), null, 0, continuationContinuation, 3);
                break;
            default:
                PageResolveContinuation continuationContinuation2 = new PageResolveContinuation(billingParams, offerParams.getProductDetailsList(), this.source, null, 1);
                CoroutineLauncher.launch(AppContext.scope(), null, 0, continuationContinuation2, 3);
                break;
        }
    }
}
