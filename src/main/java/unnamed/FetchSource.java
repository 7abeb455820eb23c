package unnamed;

import java.io.Serializable;

/**
 * An int slot that a block shares with the lambdas it makes (a captured var), as ResultHolder2
 * does for objects: the version number that the data store's write step (FetchContinuation
 * variant 0) takes before it writes, read by the caller once the write is over.
 */
public final class FetchSource implements Serializable {
    public int index;
}
