/*
 * Holds one boolean measurement flag, registered through the shared builder with a default of
 * false.
 */
package unnamed;

public final class DeepLinkFlags {
    public static final MeasurementFlag lastDeepLinkReferrerCampaign = MeasurementFlags.builder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2",
            false);
}
