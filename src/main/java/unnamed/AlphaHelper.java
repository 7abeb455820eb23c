package unnamed;

/**
 * The companion objects that the shrinker merged into one class: each holder keeps an instance
 * under a static field (e.g. {@code MovieDetails.DEFAULT}), and kind says whose companion it is.
 * None of them has members that callers use.
 */
public final class AlphaHelper {
    /** Which class's companion this instance stands for. */
    public final int kind;

    public AlphaHelper(int kind) {
        this.kind = kind;
    }
}
