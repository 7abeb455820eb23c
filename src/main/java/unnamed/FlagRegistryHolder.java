package unnamed;

/** Hands out the one FlagRegistry; FlagProvider's kind 18 reads it through here before its flag. */
public final class FlagRegistryHolder {
    public static final FlagRegistryHolder INSTANCE = new FlagRegistryHolder();

    public final ValueHolder4 supplier = new ValueHolder4(new FlagRegistry());
}
