package ar.zalvilin.core.data.network.parse;

import ar.zalvilin.core.domain.ApiUrls;
import ar.zalvilin.core.domain.SkuConfig;

import unnamed.ObjectProvider;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * The lazy initialiser that BillingManager.lazyState is made with: index 5 gives the premium
 * products' configuration; index 2 gives BitmapCropTransform's crop indexes (ApiUrls); index 14
 * gives SessionData's child serializer of processDataMap (a map from process name to its data;
 * no serializer of that data is in the tree, so its values are kept as JSON elements).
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
        if (index == 14) {
            return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
        }
        return new SkuConfig();
    }
}
