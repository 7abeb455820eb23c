package ar.zalvilin.core.domain;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

import unnamed.AppContext;
import unnamed.CoroutineLauncher;
import unnamed.HostActivity;
import unnamed.ObjectProvider;
import unnamed.ProductOfferCoroutine;

/**
 * The premium screen's buy action, run by BillingManager.runWhenReady once the store is connected:
 * asks the store for the chosen product (the subscription when subscription is set, else the
 * one-time product, as the offer queries of PurchaseQueryCallable name them) and hands the answer
 * to ProductOfferCoroutine, which opens the store's purchase flow on activity.
 */
public final class BillingTask implements ObjectProvider {
    public final boolean subscription;
    public final HostActivity activity;
    public final int kind;

    public BillingTask(boolean subscription, HostActivity activity, int kind) {
        this.subscription = subscription;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object getData() {
        ((SkuConfig) BillingManager.lazyState.getValue()).getClass();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(subscription ? SkuConfig.subsSkuAlt : SkuConfig.subsSku)
                .setProductType(subscription ? "subs" : "inapp")
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        BillingManager.client.queryProductDetailsAsync(params, (result, details) ->
                CoroutineLauncher.launch(AppContext.scope(), null, 0,
                        new ProductOfferCoroutine(result, details.getProductDetailsList(), subscription, activity, null), 3));
        return null;
    }
}
