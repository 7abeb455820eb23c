package ar.zalvilin.core.data.network.parse;

import ar.zalvilin.core.domain.SkuConfig;

import unnamed.ObjectProvider;

/**
 * The lazy initialiser that BillingManager.lazyState is made with: index 5 gives the premium
 * products' configuration.
 */
public final class IndexedSupplier implements ObjectProvider {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object getData() {
        return new SkuConfig();
    }
}
