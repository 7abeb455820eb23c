/*
 * Wraps one boolean as a script value. It reads as 1 or 0 as a number, as itself as a condition
 * and as "true" or "false" as text. toString is its only method, and it is its own copy because it
 * never changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/** true or false; 1 and 0 as numbers. */
public final class JsBoolean implements JsValue {
    public final boolean value;

    public JsBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public Boolean toBoolean() {
        return this.value;
    }

    @Override
    public String toJsString() {
        return Boolean.toString(this.value);
    }

    /**
     * A boolean has no keys, so a loop over its keys ends at once.
     */
    @Override
    public Iterator keys() {
        return Collections.emptyIterator();
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        if ("toString".equals(name)) {
            return new JsString(toJsString());
        }
        throw new IllegalStateException("boolean has no function ".concat(name));
    }

    @Override
    public JsValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsBoolean && this.value == ((JsBoolean) other).value;
    }

    @Override
    public int hashCode() {
        // These are the hashes Boolean.hashCode gives, so equal values hash alike.
        return this.value ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return toJsString();
    }
}
