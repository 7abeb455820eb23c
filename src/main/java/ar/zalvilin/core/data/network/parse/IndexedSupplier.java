package ar.zalvilin.core.data.network.parse;

import ar.zalvilin.core.domain.ApiUrls;
import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.SkuConfig;

import com.android.billingclient.api.QueryPurchasesParams;

import kotlinx.coroutines.Dispatchers;

import unnamed.AppContext;
import unnamed.CoroutineLauncher;
import unnamed.ObjectProvider;
import unnamed.SuspendQueryTask;
import unnamed.UnitValue;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * The lazy initialiser that BillingManager.lazyState is made with: index 5 gives the premium
 * products' configuration; index 2 gives BitmapCropTransform's crop indexes (ApiUrls); index 14
 * gives SessionData's child serializer of processDataMap (a map from process name to its data;
 * no serializer of that data is in the tree, so its values are kept as JSON elements); index 6 is
 * the purchase check that AppLifecycleObserver runs once billing is ready at each start: the
 * store's in-app purchases go, on the main thread, to SuspendQueryTask's purchases branch (26),
 * which validates them through BillingManager.processPurchases.
 */
public final class IndexedSupplier implements ObjectProvider {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object getData() {
        if (index == 2) {
            return new ApiUrls();
        }
        if (index == 6) {
            BillingManager.client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    (result, purchases) -> CoroutineLauncher.launch(AppContext.getScope(), Dispatchers.getMain(), 0,
                            new SuspendQueryTask(result, purchases, null, 26), 2));
            return UnitValue.INSTANCE;
        }
        if (index == 14) {
            return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
        }
        return new SkuConfig();
    }
}
