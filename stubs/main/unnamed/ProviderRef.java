package unnamed;

import java.util.function.Supplier;

/**
 * Stand-in for a component reference of the Firebase component container (not served here): the
 * provider that makes the component when it is asked for.
 */
public final class ProviderRef {
    public final Supplier<Object> provider;

    public ProviderRef(Supplier<Object> provider) {
        this.provider = provider;
    }
}
