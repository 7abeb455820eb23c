package unnamed;

import java.util.Objects;

public final class NumericValue {
    /**
     * Constant showing the value is held as a number.
     */
    public static final int INTEGER = 2;

    /**
     * Constant showing the value is a hex-string.
     */
    public static final int HEX_STRING = 1;

    /**
     * The name of the value.
     */
    public final String name;

    /**
     * The type of this value, such as {@link #INTEGER} or {@link #HEX_STRING}.
     */
    public final int type;

    public final double number;
    public final String text;

    /**
     * Always typed INTEGER, even for fractional values; text stays null.
     */
    public NumericValue(String name, double value) {
        this.name = name;

        this.type = INTEGER;
        this.number = value;
        this.text = null;
    }

    /**
     * Constructor
     *
     * @param type The value type (INTEGER, HEX_STRING)
     * @param name The property name
     * @param text The property value as string
     */
    public NumericValue(int type, String name, String text) {
        // HEX_STRING text must start with 0x or 0X, and null text then throws
        // NullPointerException. Text for other types is not checked.
        Checks.checkArgument((type != HEX_STRING) || (text.startsWith("0x") || text.startsWith("0X")));

        this.name = name;
        this.type = type;
        this.text = text;
        // Text-based values all hold 0.0, so they compare by type, name and text.
        this.number = 0.0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumericValue)) {
            return false;
        }
        NumericValue mv2 = (NumericValue) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, the same rules as
        // the boxed Double in hashCode.
        return this.type == mv2.type &&
                Double.compare(this.number, mv2.number) == 0 &&
                Objects.equals(this.name, mv2.name) &&
                Objects.equals(this.text, mv2.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.type, this.number, this.text);
    }
}
