/*
 * Pairs a caller-supplied MessageDigest with its own fresh HashState, and hands that state out
 * through the StateProvider interface.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements StateProvider {
    public final HashState state = new HashState();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final HashState getState() {
        return this.state;
    }
}
