package ar.zalvilin.core.domain

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ObjectProvider

/**
 * The answer of an offer query (TaskLauncher): keeps the product's price where the premium
 * screens read it (mode 0, the one-time product: BillingManager.appId; mode 1, the subscription:
 * BillingManager.accountId), then calls source back on the main thread, since it redraws a
 * screen. A failed query changes no price; source is still called.
 */
class PageResolveContinuation(
    private val result: BillingResult,
    private val products: List<ProductDetails>?,
    private val source: ObjectProvider?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = products?.firstOrNull()
        if (result.responseCode == 0 && product != null) {
            if (mode == 0) {
                product.oneTimePurchaseOfferDetails?.formattedPrice?.let { BillingManager.appId = it }
            } else {
                product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                    ?.firstOrNull()?.formattedPrice?.let { BillingManager.accountId = it }
            }
        }
        if (source != null) {
            withContext(Dispatchers.Main) { source.getData() }
        }
    }
}
