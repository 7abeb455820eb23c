package unnamed;

/** Hands out an executor, a new one on each call where the implementation says so. */
public interface ExecutorSupplier {
    Object get();
}
