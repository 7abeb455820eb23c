package unnamed;

/**
 * The owner a DeviceProbe is made for (DatabaseInvalidationTracker's refresh and sync probes); the
 * probe keeps only its kind.
 */
public interface ProbeOwner {
}
