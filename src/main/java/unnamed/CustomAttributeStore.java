package unnamed;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores and enforces restrictions on custom key/value pairs.
 *
 * <p>If the key has been previously set, the value will be updated. If too many unique keys are
 * set, additional keys (and their values) will be silently dropped. (But you can still update the
 * value of keys previously set).
 *
 * <p>The key is treated like an identifier, so white space is trimmed from the ends.
 *
 * <p>Null keys are not permitted.
 *
 * <p>Keys and values have a max length which will be clipped if it is exceeded.
 */
public final class CustomAttributeStore {
  public final HashMap<String, String> attributes = new HashMap<>();
  public final int maxAttributes;
  public final int maxKeyLength;

  public CustomAttributeStore(int maxKeyLength) {
    this.maxAttributes = 64;
    this.maxKeyLength = maxKeyLength;
  }

  public static String trimToLength(int length, String string) {
    if (string == null) return string;
    string = string.trim();
    return (string.length() > length) ? string.substring(0, length) : string;
  }

  /**
   * Sets the value stored under the version control info key. If the key has already been set,
   * its value will be updated.
   *
   * @param value The value. Leading/trailing white space will be trimmed.
   * @return False if the maximum number of keys has been set and the key is not yet present, or if
   *     the stored value is unchanged. True otherwise.
   */
  public final synchronized boolean setAttribute(String value) {
    String maybeWrappedKey = trimToLength(this.maxKeyLength, "com.crashlytics.version-control-info");
    if (this.attributes.size() >= this.maxAttributes && !attributes.containsKey(maybeWrappedKey)) {
      return false;
    } else {

      String sanitized = trimToLength(this.maxKeyLength, value);
      String oldValue = this.attributes.get(maybeWrappedKey);
      if((oldValue == null) ? sanitized == null : oldValue.equals(sanitized)) {
        return false;
      } else {
        this.attributes.put(maybeWrappedKey, sanitized);
        return true;
      }
    }
  }

  /** @return An unmodifiable copy of the attributes. */
  public final synchronized Map<String, String> getAttributes() {
    return Collections.unmodifiableMap(new HashMap<>(this.attributes));
  }

  public final synchronized void putAttributes(Map<String, String> key) {
    for (Map.Entry<String, String> suggestions : (Set<Map.Entry<String, String>>) key.entrySet()) {
      String value = suggestions.getKey();
      if (value == null) {
        throw new IllegalArgumentException("Custom attribute key must not be null.");
      }

      String maybeWrappedKey = trimToLength(this.maxKeyLength, value);
      if (this.attributes.size() >= this.maxAttributes && !attributes.containsKey(maybeWrappedKey))
        continue;
      value = suggestions.getValue();

      attributes.put(maybeWrappedKey, value == null ? "" : trimToLength(this.maxKeyLength, value));
    }
  }
}
