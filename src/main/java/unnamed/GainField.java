/*
 * Holds one gain entry unpacked from a 16-bit field, with value equality over all three parts.
 */
package unnamed;

/**
 * Gain value packed into an int: 3-bit name, 3-bit originator, a sign bit and a 9-bit magnitude in tenths.
 */
public final class GainField {
    public final int name; // 3 bit
    public final int originator; // 3 bit
    public final float gain;

    public GainField(float gain, int name, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    /**
     * The name comes from bits 13 to 15. A zero name means no gain is present, so the method
     * returns null instead of an object.
     */
    public static GainField decode(int flags) {
        int name = ((flags >> 13) & 0x7);
        if (name == 0)
            return null;
        // For example, 0x2A19 gives name 1, originator 2, the sign bit set and magnitude 25, so
        // the gain is -2.5. The magnitude tops out at 511, which gives ±51.1.
        return new GainField(
                ((flags & 0x1ff) * ((flags & 0x200) != 0 ? -1 : 1)) / 10f,
                name,
                ((flags >> 10) & 0x7)
        );
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare tells 0.0 from -0.0 and counts NaN as equal to NaN, matching
        // floatToIntBits in hashCode.
        if (!(o instanceof GainField)) return false;
        GainField gainField = (GainField) o;
        return name == gainField.name &&
                originator == gainField.originator &&
                Float.compare(gainField.gain, gain) == 0;
    }

    @Override
    public int hashCode() {
        int result = name;
        result = 31 * result + originator;
        result = 31 * result + Float.floatToIntBits(gain);
        return result;
    }

    @Override
    public String toString() {
        return "GainField{name=" + name + ", originator=" + originator + ", gain=" + gain + "}";
    }
}
