/*
 * Named option that pairs a non-empty string key with a default value and a DigestUpdatable.
 * Equality, hashing and the text form all depend on the key alone. Two options with the same key
 * but different defaults are therefore equal.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final ConfigFlags DEFAULT_PARSER = new ConfigFlags(2);
    public final DigestUpdatable keyUpdater;
    public final String key;
    public volatile byte[] cachedBytes;
    public final Object defaultValue;

    public Option(
            String key,
            Object defaultValue,
            DigestUpdatable keyUpdater) {
        // A null or empty key is logged and then rejected; throw null raises a
        // NullPointerException.
        if (TextUtils.isEmpty(key)) {
            Logger2.logError("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.keyUpdater = keyUpdater;
    }

    /**
     * The argument order differs from the constructor: the value comes first and the key second,
     * and the shared DEFAULT_PARSER is always used.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, DEFAULT_PARSER);
    }


    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option k = (Option) obj;
            return this.key.equals(k.key);
        }
        return false;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.finish(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
