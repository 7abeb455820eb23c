/*
 * Immutable holder for one ActivityRef, assigned once at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ActivityRef config;

    public ConfigHolder2(ActivityRef config) {
        this.config = config;
    }
}
