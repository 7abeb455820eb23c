/*
 * Immutable value object with seven boolean restart flags, compared and hashed field by field.
 * copy builds a new instance from an existing one under a bit mask. DEFAULT is the preset with
 * only disableShutter and restoreLastPlayedPosition on.
 */
package unnamed;

public final class RestartOptions {

    /**
     * The arguments are positional in constructor order, where mayDelayRestart comes last even
     * though its field is declared first.
     */
    public static final RestartOptions DEFAULT = new RestartOptions(false, true, true, false, false, false, false);

    public final boolean mayDelayRestart;

    public final boolean tryAlternativeContentType;

    public final boolean disableShutter;

    public final boolean restoreLastPlayedPosition;

    public final boolean reuseDecoder;

    public final boolean isDecoderFallbackEnabled;

    public final boolean isOnError;

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature
     * rather than the field list.
     */
    public RestartOptions(boolean tryAlternativeContentType, boolean disableShutter, boolean restoreLastPlayedPosition, boolean reuseDecoder, boolean isDecoderFallbackEnabled, boolean isOnError, boolean mayDelayRestart) {
        this.tryAlternativeContentType = tryAlternativeContentType;
        this.disableShutter = disableShutter;
        this.restoreLastPlayedPosition = restoreLastPlayedPosition;
        this.reuseDecoder = reuseDecoder;
        this.isDecoderFallbackEnabled = isDecoderFallbackEnabled;
        this.isOnError = isOnError;
        this.mayDelayRestart = mayDelayRestart;
    }

    /**
     * Copies the options. A set bit 4, 8 or 0x40 in the mask keeps the original
     * restoreLastPlayedPosition, reuseDecoder or mayDelayRestart; a cleared bit
     * uses false, true or true instead.
     */
    public static RestartOptions copy(RestartOptions options, int mask) {
        // tryAlternativeContentType, disableShutter, isDecoderFallbackEnabled and isOnError are
        // always copied unchanged, whatever the mask.
        boolean tryAlternativeContentType = options.tryAlternativeContentType;
        boolean disableShutter = options.disableShutter;
        // For example, copy(DEFAULT, 4) keeps restoreLastPlayedPosition true, but reuseDecoder
        // becomes true and mayDelayRestart stays true because bits 8 and 0x40 are clear.
        boolean restoreLastPlayedPosition = (mask & 4) != 0 ? options.restoreLastPlayedPosition : false;
        boolean reuseDecoder = (mask & 8) != 0 ? options.reuseDecoder : true;
        boolean isDecoderFallbackEnabled = options.isDecoderFallbackEnabled;
        boolean isOnError = options.isOnError;
        // A mask of 0x4C keeps all three masked fields, so the result equals the input.
        boolean mayDelayRestart = (mask & 0x40) != 0 ? options.mayDelayRestart : true;
        return new RestartOptions(tryAlternativeContentType, disableShutter, restoreLastPlayedPosition, reuseDecoder, isDecoderFallbackEnabled, isOnError, mayDelayRestart);
    }

    public final boolean getTryAlternativeContentType() {
        return this.tryAlternativeContentType;
    }

    public final boolean getIsOnError() {
        return this.isOnError;
    }

    public final boolean getReuseDecoder() {
        return this.reuseDecoder;
    }

    public final boolean getIsDecoderFallbackEnabled() {
        return this.isDecoderFallbackEnabled;
    }

    public final boolean getDisableShutter() {
        return this.disableShutter;
    }

    public final boolean getMayDelayRestart() {
        return this.mayDelayRestart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestartOptions)) {
            return false;
        }
        RestartOptions other = (RestartOptions) obj;
        // Compares all seven flags, the same set that hashCode combines, so equal objects get
        // equal hashes.
        if (this.tryAlternativeContentType != other.tryAlternativeContentType) {
            return false;
        }
        if (this.disableShutter != other.disableShutter) {
            return false;
        }
        if (this.restoreLastPlayedPosition != other.restoreLastPlayedPosition) {
            return false;
        }
        if (this.reuseDecoder != other.reuseDecoder) {
            return false;
        }
        if (this.isDecoderFallbackEnabled != other.isDecoderFallbackEnabled) {
            return false;
        }
        if (this.isOnError != other.isOnError) {
            return false;
        }
        return this.mayDelayRestart == other.mayDelayRestart;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; i7 defaults to
        // false's value because only the true case assigns it.
        int i7 = 1237;
        if (this.tryAlternativeContentType) {
            i = 1231;
        } else {
            i = 1237;
        }
        // Each step multiplies the running total by 31 before adding the next flag, so
        // tryAlternativeContentType is weighted by 31 to the sixth power and mayDelayRestart by 1.
        int i8 = i * 31;
        if (this.disableShutter) {
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        int i9 = (i8 + i2) * 31;
        if (this.restoreLastPlayedPosition) {
            i3 = 1231;
        } else {
            i3 = 1237;
        }
        int i10 = (i9 + i3) * 31;
        if (this.reuseDecoder) {
            i4 = 1231;
        } else {
            i4 = 1237;
        }
        int i11 = (i10 + i4) * 31;
        if (this.isDecoderFallbackEnabled) {
            i5 = 1231;
        } else {
            i5 = 1237;
        }
        int i12 = (i11 + i5) * 31;
        if (this.isOnError) {
            i6 = 1231;
        } else {
            i6 = 1237;
        }
        int i13 = (i12 + i6) * 31;
        if (this.mayDelayRestart) {
            i7 = 1231;
        }
        // Intermediate values go past int range and wrap around, which Java integer arithmetic
        // allows and which does no harm to a hash.
        return i13 + i7;
    }

    @Override
    public final String toString() {
        // Fields are listed in constructor parameter order.
        return "RestartOptions(tryAlternativeContentType=" + this.tryAlternativeContentType + ", disableShutter=" + this.disableShutter + ", restoreLastPlayedPosition=" + this.restoreLastPlayedPosition + ", reuseDecoder=" + this.reuseDecoder + ", isDecoderFallbackEnabled=" + this.isDecoderFallbackEnabled + ", isOnError=" + this.isOnError + ", mayDelayRestart=" + this.mayDelayRestart + ")";
    }
}
