package unnamed;

/** Returned by ComponentHost; its callers use it only as a type. */
public interface HostComponent {
}
