package unnamed;

/** A host of the app's components: its component, state, task handle and services. */
public interface ComponentHost {
    HostComponent getHostComponent();

    HostState getHostState();

    TaskHandle3 getTaskHandle();

    HostServices getHostServices();
}
