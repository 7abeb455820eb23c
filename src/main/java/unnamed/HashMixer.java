package unnamed;

/**
 * Hash step of the key tables: smear spreads a key's hash over the low bits the tables index by
 * (the murmur3 mixing constants).
 */
public final class HashMixer {
    private static final long C1 = 0xcc9e2d51L;
    private static final long C2 = 0x1b873593L;

    private HashMixer() {
    }

    public static int smear(int hashCode) {
        return (int) (C2 * Integer.rotateLeft((int) (hashCode * C1), 15));
    }
}
