/*
 * Holds one EventSource, fixed at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final EventSource source;
    public ConfigHolder3(EventSource eventSource) {
        this.source = eventSource;
    }
}
