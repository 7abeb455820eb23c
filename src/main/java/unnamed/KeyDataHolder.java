/*
 * Wraps a KeyEntry and exposes its id, a PrefixedKeyCheck built from its key type name and prefix
 * type, and its output prefix. createOutputPrefix picks the prefix by type. RAW gives empty bytes,
 * and TINK uses KeyFormats.forTink(id). LEGACY and CRUNCHY both use KeyFormats.forLegacy(id). Any
 * other type reports an error and returns null.
 */
package unnamed;

public final class KeyDataHolder extends CursorUtil {
    public final KeyEntry holder;

    public KeyDataHolder(KeyEntry entry) {
        super();
        // Fails fast when the entry carries no status.
        KeyStatus status = (KeyStatus) entry.status;
        status.ordinal();
        holder = entry;
    }

    /**
     * Runs the constructor's status check without building an instance. A null status throws
     * NullPointerException, and a status of another type throws ClassCastException.
     */
    public static void checkVariant(KeyEntry entry) {
        KeyStatus status = (KeyStatus) entry.status;
        status.ordinal();
    }

    @Override
    public final Integer getIdentifier() {
        // Throws ClassCastException if the entry's id holds a non-Integer value.
        return (Integer) holder.id;
    }

    @Override
    public final ConditionProbe getKeyData() {
        KeyEntry record = holder;
        String keyTypeName = (String) record.keyTypeName;
        OutputPrefixType prefixType = (OutputPrefixType) record.outputPrefixType;
        PrefixedKeyCheck check = new PrefixedKeyCheck(keyTypeName, prefixType);
        return check;
    }

    public final Bytes createOutputPrefix() {
        KeyEntry record = holder;
        OutputPrefixType prefixType = (OutputPrefixType) record.outputPrefixType;
        Integer id = (Integer) record.id;
        // A null prefix type throws NullPointerException here, before any branch is chosen.
        boolean isRaw = prefixType.equals(OutputPrefixType.RAW);
        if (isRaw) {
            byte[] empty = new byte[0];
            Bytes copy = Bytes.copyFrom(empty);
            return copy;
        }
        boolean isTink = prefixType.equals(OutputPrefixType.TINK);
        if (isTink) {
            return KeyFormats.forTink(id);
        }
        boolean isLegacy = prefixType.equals(OutputPrefixType.LEGACY);
        if (!isLegacy) {
            boolean isCrunchy = prefixType.equals(OutputPrefixType.CRUNCHY);
            if (!isCrunchy) {
                String message = "Unknown output prefix type";
                ErrorHandler.reportError(message);
                return null;
            } else {
                return KeyFormats.forLegacy(id);
            }
        } else {
            return KeyFormats.forLegacy(id);
        }
    }
}
