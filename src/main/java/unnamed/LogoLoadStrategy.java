/*
 * Two logo loading strategies: a general path and a fallback.
 */
package unnamed;

public enum LogoLoadStrategy {
    GENERAL,
    FALLBACK
}
