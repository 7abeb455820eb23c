/*
 * Immutable parameters pairing a key size in bytes with a variant, compared and hashed by both
 * fields. toString renders them as text, and builder returns an AnimationResult preset to the
 * NO_PREFIX variant with no id requirement. check reports whether the variant differs from
 * NO_PREFIX.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends ConditionProbe {
  public final Variant variant;
  // Key size in bytes.
  public final int keySize;

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof AesSivParameters)) {
      return false;
    }
    AesSivParameters that = (AesSivParameters) o;
    return that.keySize == keySize && that.variant == variant;
  }

  @Override
  public final int hashCode() {
    Integer value = keySize;
    // Folding the class object into the hash keeps it apart from other types that hash the same
    // two values.
    return Objects.hash(AesSivParameters.class, value, variant);
  }

  @Override
  public final String toString() {
    String variantDesc = "AesSiv Parameters (variant: " + variant + ", ";
    return Strings.concat(new StringBuilder(variantDesc), keySize, "-byte key)");
  }

  public static AnimationResult builder() {
    AnimationResult result = new AnimationResult(2, false);
    result.idRequirement = null;
    result.variant = Variant.NO_PREFIX;
    return result;
  }

  @Override
  public final boolean check() {
    // False only for NO_PREFIX, the variant that builder presets.
    return variant != Variant.NO_PREFIX;
  }

  public AesSivParameters(int keySize, Variant variant) {
    super();
    this.keySize = keySize;
    this.variant = variant;
  }
}
