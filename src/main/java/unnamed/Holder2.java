package unnamed;

public final class Holder2 {
    /**
     * Keeps the provider unchanged for later use.
     */
    public Holder2(Provider2 provider) {
        this.delegate = provider;
    }

    public final Provider2 delegate;
}
