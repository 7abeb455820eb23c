package unnamed;

/** Hands out the one TextFlagRegistry; FlagProvider's kind 19 reads it through here. */
public final class TextFlagRegistryHolder {
    public static final TextFlagRegistryHolder INSTANCE = new TextFlagRegistryHolder();

    public final ValueHolder4 supplier = new ValueHolder4(new TextFlagRegistry());
}
