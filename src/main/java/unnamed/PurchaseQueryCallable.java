package unnamed;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.SkuConfig;
import ar.zalvilin.core.domain.TaskLauncher;

public final class PurchaseQueryCallable implements ObjectProvider {
    public final int index;
    public final ObjectProvider source;
    /**
     * index selects the work. 0 returns the source's list. 1 runs the source and returns the unit
     * value. 2 queries the "inapp" product. Any other value queries "subs".
     */
    public final Object getData() {
        List list;
        UnitValue unit = UnitValue.INSTANCE;
        Product product;
        TypedWrapper wrapper;
        switch(this.index) {
            case 0:
                try {
                    // lets the checked exception be caught although getData() does not declare it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List)this.source.getData();
                } catch (SSLPeerUnverifiedException e) {
                    // A peer verification failure yields an empty list instead of propagating.
                    list = Lists.EMPTY;
                }

                return list;
            case 1:
                this.source.getData();
                return unit;
            case 2:
                ProductBuilder builder = new ProductBuilder();
                ((SkuConfig) BillingManager.lazyState.getValue()).getClass();
                // The getClass call above forces the lazy state to load and throws if it is null
                // before the SKU is read.
                builder.productType = SkuConfig.subsSku;
                builder.productId = "inapp";
                product = builder.build();
                TypedWrapper2 wrapper2 = new TypedWrapper2(15, false);

                wrapper2.setProductList(Collections.singletonList(product));
                wrapper = wrapper2.createFlow();
                // The result goes to a TaskLauncher tagged 0 that wraps source. The default branch
                // uses tag 1.
                BillingManager.client.query(wrapper, new TaskLauncher(0, this.source));
                return unit;
            default:
                ProductBuilder productBuilder = new ProductBuilder();
                ((SkuConfig) BillingManager.lazyState.getValue()).getClass();
                productBuilder.productType = SkuConfig.subsSkuAlt;
                productBuilder.productId = "subs";

                product = productBuilder.build();
                TypedWrapper2 wrapper1 = new TypedWrapper2(15, false);

                wrapper1.setProductList(Collections.singletonList(product));
                wrapper = wrapper1.createFlow();
                BillingManager.client.query(wrapper, new TaskLauncher(1, this.source));
                return unit;
        }
    }

    public PurchaseQueryCallable(int index, ObjectProvider source) {
        this.index = index;
        this.source = source;
    }
}
