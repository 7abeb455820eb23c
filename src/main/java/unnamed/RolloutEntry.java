package unnamed;

/**
 * One rollout assignment: which variant of a rollout applies to a config parameter, with the
 * parameter's value and the template version it came from.
 */
public final class RolloutEntry {
    /** Builder bits of the fields that are not objects; only the template version is one. */
    public static int flags = 1;

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutEntry(String rolloutId, String variantId, String parameterKey,
            String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RolloutEntry)) {
            return false;
        }
        RolloutEntry other = (RolloutEntry) o;
        return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId)
                && parameterKey.equals(other.parameterKey)
                && parameterValue.equals(other.parameterValue)
                && templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        int h = rolloutId.hashCode();
        h = h * 1000003 ^ variantId.hashCode();
        h = h * 1000003 ^ parameterKey.hashCode();
        h = h * 1000003 ^ parameterValue.hashCode();
        return h * 1000003 ^ (int) (templateVersion ^ (templateVersion >>> 32));
    }
}
