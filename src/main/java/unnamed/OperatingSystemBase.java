package unnamed;

/**
 * The operating-system part of a device report; OperatingSystemInfo is the one kind there is.
 */
public abstract class OperatingSystemBase {
}
