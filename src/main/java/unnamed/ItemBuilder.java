package unnamed;

/**
 * Fluent builder whose setters return an ItemBuilder for chaining; build combines the settings
 * with a CacheKey2 into a MediaSourceDelegate.
 */
public interface ItemBuilder {
    ItemBuilder setEnabled(boolean enable);

    ItemBuilder setStyle(Style style);

    ItemBuilder setCallback(FlagHolder callback);

    ItemBuilder setSpacing(int spacing);

    ItemBuilder setDecoration(EncoderContext decoration);

    MediaSourceDelegate build(CacheKey2 clipKey);
}
