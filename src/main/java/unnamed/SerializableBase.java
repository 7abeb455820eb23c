package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The base of the random sources (kotlin's Random; SerializableHolder is its serializable default
 * object): instance is the shared default source, which on this platform draws from the current
 * thread's ThreadLocalRandom, as kotlin's platform random does.
 */
public abstract class SerializableBase {
    public static final RandomSourceBase instance = new RandomSourceBase() {
        @Override
        public Random getRandom() {
            return ThreadLocalRandom.current();
        }
    };

    public SerializableBase() {
    }

    /** The argument is not used (RandomSourceBase passes 0). */
    public SerializableBase(int unused) {
    }
}
