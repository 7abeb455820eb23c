package unnamed;

/**
 * The compliance data an event carries when it overrides the product's own, as
 * {@link EventOverrideSerializer} writes it: its privacy context.
 */
public final class EventOverrideData {
    public final PrivacyContext privacyContext;

    public EventOverrideData(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }
}
