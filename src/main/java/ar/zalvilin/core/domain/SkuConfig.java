package ar.zalvilin.core.domain;

/**
 * The product ids of the premium purchase: the one-time product that the purchase check looks
 * for (inappSku) and the two that the offer queries ask the store about (subsSku, subsSkuAlt).
 * Callers make sure BillingManager.lazyState is loaded before they read them. The ids are not in
 * the code; the back-end's configuration holds them, and its stand-in gives none, so they stay
 * null here and no purchase matches.
 */
public final class SkuConfig {
    public static volatile String inappSku;
    public static volatile String subsSku;
    public static volatile String subsSkuAlt;
}
