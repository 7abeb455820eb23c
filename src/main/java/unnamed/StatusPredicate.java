package unnamed;

/** Tells whether a protocol status code is one of those it stands for. */
public interface StatusPredicate {
    boolean matchesStatus(long status);
}
