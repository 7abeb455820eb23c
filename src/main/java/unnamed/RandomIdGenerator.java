/*
 * Produces UUIDs from one process-wide generator. Each value XORs the bits of a 48-bit linear
 * congruential sequence with a random base UUID. The shared seed is advanced with compare-and-set,
 * so concurrent callers each get distinct steps.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomIdGenerator {

    public static final RandomIdGenerator INSTANCE;

    public final UUID uuid;
    public final AtomicLong seed;

    public RandomIdGenerator(UUID uuid, long sd) {
        this.uuid = uuid;
        // The seed is XORed with the multiplier and masked to 48 bits before the first step.
        this.seed = new AtomicLong((sd ^ 25214903917L) & 281474976710655L);
    }

    public final UUID nextUuid() {
        // Clears bits 12 to 15 of the first value and the top two bits of the second. Then XORs
        // them into the high and low halves of the base UUID.
        long leastSignificants = nextLong2() & ~0xf000L;
        long mostSignificants = nextLong2() >>> 2;
        UUID uuid = this.uuid;
        return new UUID(leastSignificants ^ uuid.getMostSignificantBits(), mostSignificants ^ uuid.getLeastSignificantBits());
    }

    // Advances the 48-bit linear congruential seed twice and combines the high bits of both steps.
    public final long nextLong2() {
        AtomicLong atomicLong;
        long j;
        long nextSeed1, nextSeed2;
        // Retries when another thread moved the seed between get and compareAndSet.
        do {
            atomicLong = seed;
            j = atomicLong.get();
            nextSeed1 = ((25214903917L * j) + 11) & 281474976710655L;
            nextSeed2 = ((25214903917L * nextSeed1) + 11) & 281474976710655L;
        } while (!atomicLong.compareAndSet(j, nextSeed2));
        // The second int is sign-extended before the add, so a negative value lowers the upper
        // half by one.
        return (((long) ((int) (nextSeed1 >>> 16))) << 32) + ((long) ((int) (nextSeed2 >>> 16)));
    }

    static {
        // Disk reads are allowed while the SecureRandom and the random UUID are created. The
        // previous policy is restored on success and on failure.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            RandomIdGenerator identityHashMap = new RandomIdGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
            INSTANCE = identityHashMap;
            StrictMode.setThreadPolicy(threadPolicy);
        } catch (Throwable th) {
            StrictMode.setThreadPolicy(threadPolicy);
            throw th;
        }
    }
}
