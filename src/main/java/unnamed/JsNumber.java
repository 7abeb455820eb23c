/*
 * Holds a Double as a script value. It is itself as a number, false for 0 and NaN, and prints
 * whole numbers without ".0". It is its own copy because it never changes, and equality follows
 * Double.equals.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/** A number value; whole numbers print without a fraction, as scripts print them. */
public final class JsNumber implements JsValue {
    public final Double value;

    public JsNumber(Double value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        return this.value;
    }

    /** 0 and NaN are false. */
    @Override
    public Boolean toBoolean() {
        return !this.value.isNaN() && this.value.doubleValue() != 0.0d;
    }

    @Override
    public String toJsString() {
        double d = this.value.doubleValue();
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        // Whole values below 1e21 in size print through BigDecimal, so no ".0" or exponent
        // appears: 3.0 gives "3" and 1.0E20 gives "100000000000000000000". Fractions and larger
        // values fall through to Double.toString, so 2.5 gives "2.5".
        if (d == Math.rint(d) && Math.abs(d) < 1.0E21d) {
            return new BigDecimal(d).toPlainString();
        }
        return this.value.toString();
    }

    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        if ("toString".equals(name)) {
            return new JsString(toJsString());
        }
        throw new IllegalStateException("number has no function ".concat(name));
    }

    @Override
    public JsValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // Double.equals counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return other instanceof JsNumber && this.value.equals(((JsNumber) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return toJsString();
    }
}
