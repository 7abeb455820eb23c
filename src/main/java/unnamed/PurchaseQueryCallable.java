/*
 * Runs one of four actions, chosen by index, against a wrapped ObjectProvider. Index 0 reads a
 * list from the source and index 1 calls the source only for its side effect. Index 2 and every
 * higher index start an asynchronous Google Play Billing product-details query. That query's
 * callback is a TaskLauncher wrapping the same source. The billing branches return the unit value
 * at once, and the query result arrives later through the callback.
 */
package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.SkuConfig;
import ar.zalvilin.core.domain.TaskLauncher;

public final class PurchaseQueryCallable implements ObjectProvider {
    public final int index;
    public final ObjectProvider source;
    public final Object getData() {
        List list;
        UnitValue unit = UnitValue.INSTANCE;
        QueryProductDetailsParams.Product product;
        QueryProductDetailsParams wrapper;
        switch(this.index) {
            case 0:
                try {
                    // lets the checked exception be caught although getData() does not declare it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The source must yield a List or null; any other type throws
                    // ClassCastException.
                    list = (List)this.source.getData();
                } catch (SSLPeerUnverifiedException e) {
                    // A peer verification failure gives the shared empty list instead of
                    // propagating.
                    list = Lists.EMPTY;
                }

                return list;
            case 1:
                this.source.getData();
                // The source's own result is dropped, and callers get the unit value.
                return unit;
            case 2:
                QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
                ((SkuConfig) BillingManager.lazyState.getValue()).getClass();
                // The getValue call just before throws if the lazy config value is null, before
                // the SKU is read.
                builder.setProductId(SkuConfig.subsSku);
                builder.setProductType("inapp");
                product = builder.build();
                QueryProductDetailsParams.Builder wrapper2 = QueryProductDetailsParams.newBuilder();

                wrapper2.setProductList(Collections.singletonList(product));
                wrapper = wrapper2.build();
                // The TaskLauncher gets tag 0 here and tag 1 in the subscription branch, each with
                // the same source.
                BillingManager.client.queryProductDetailsAsync(wrapper, new TaskLauncher(0, this.source));
                return unit;
            default:
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                ((SkuConfig) BillingManager.lazyState.getValue()).getClass();
                productBuilder.setProductId(SkuConfig.subsSkuAlt);
                productBuilder.setProductType("subs");

                product = productBuilder.build();
                QueryProductDetailsParams.Builder wrapper1 = QueryProductDetailsParams.newBuilder();

                wrapper1.setProductList(Collections.singletonList(product));
                wrapper = wrapper1.build();
                BillingManager.client.queryProductDetailsAsync(wrapper, new TaskLauncher(1, this.source));
                return unit;
        }
    }

    public PurchaseQueryCallable(int index, ObjectProvider source) {
        this.index = index;
        this.source = source;
    }
}
