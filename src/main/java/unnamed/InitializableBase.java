/*
 * Base for components that count themselves in a shared registry and must be set up exactly once
 * through initialize, which calls the subclass hook.
 */
package unnamed;

public abstract class InitializableBase extends ComponentBase {
    public boolean initialized;

    public InitializableBase(ComponentHost host) {
        super(host);
        registry.count++;
    }

    public final void checkInitialized() {
        if (!this.initialized)
            Logger2.log("Not initialized");
    }

    public abstract void onInitialize();

    public final void initialize() {
        // The flag is set only after onInitialize returns, so if the hook throws, a later call
        // runs it again.
        if (!this.initialized) {
            this.onInitialize();
            registry.total++;
            this.initialized = true;
        } else
            Logger2.log("Can't initialize twice");
    }
}
