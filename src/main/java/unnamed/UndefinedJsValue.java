/*
 * Models the JavaScript undefined value: it rejects every method call and has no keys, and all
 * instances are equal to one another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** The undefined value: NaN as a number, false as a condition, "undefined" as text. */
public final class UndefinedJsValue implements JsValue {
    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public String toJsString() {
        return "undefined";
    }

    @Override
    public Iterator keys() {
        // Returns null rather than an empty iterator.
        return null;
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        throw new IllegalStateException("undefined has no function ".concat(name));
    }

    @Override
    public JsValue copy() {
        // Has no state, so copying returns the same instance.
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UndefinedJsValue;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which holds for any two instances.
        return 0;
    }
}
