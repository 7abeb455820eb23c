/*
 * Four legal-basis constants, whose ordinals follow declaration order.
 */
package unnamed;

public enum LegalBasis {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
