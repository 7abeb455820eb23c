package unnamed;

/**
 * A seed value, as {@link ResettableCounter}'s class set-up makes one.
 */
public final class Seed {
    public final int value;

    public Seed(int value) {
        this.value = value;
    }
}
