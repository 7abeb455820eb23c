/*
 * Holds an immutable AEAD parameter set made of a key size in bytes and an output prefix variant,
 * with value-based equality, hashing and text. createDefault returns a separate MultiTypeWrapper
 * preset, not an instance of this class.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends AeadParameters {
    public final int keySizeBytes;
    public final OutputPrefixType variant;

    public static MultiTypeWrapper createDefault() {
        // The preset passes 2 and false to the wrapper, leaves primary null and sets secondary to
        // the no-prefix variant.
        MultiTypeWrapper builder = new MultiTypeWrapper(2, false);
        builder.primary = null;
        builder.secondary = OutputPrefixType.NO_PREFIX_ONE;
        return builder;
    }

    public AesGcmSivParameters(int keySizeBytes, OutputPrefixType variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        // Only NO_PREFIX_ONE reports false; any other variant, null included, reports true.
        return this.variant != OutputPrefixType.NO_PREFIX_ONE;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        } else {
            AesGcmSivParameters other = (AesGcmSivParameters) obj;
            return other.keySizeBytes == this.keySizeBytes && other.variant == this.variant;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesGcmSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public String toString() {
        return Strings.concat((new StringBuilder("AesGcmSiv Parameters (variant: ")).append(this.variant).append(", "), this.keySizeBytes, "-byte key)");
    }

}
