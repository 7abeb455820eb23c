package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A string value. As a number it is its trimmed text parsed (0 when empty, NaN when not a number). */
public final class JsString implements JsValue {
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        String text = this.value.trim();
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Only the empty string is false. */
    @Override
    public Boolean toBoolean() {
        return !this.value.isEmpty();
    }

    @Override
    public String toJsString() {
        return this.value;
    }

    /** The character positions "0", "1", ... as keys. */
    @Override
    public Iterator keys() {
        ArrayList<JsValue> keys = new ArrayList<>();
        for (int i = 0; i < this.value.length(); i++) {
            keys.add(new JsString(String.valueOf(i)));
        }
        return keys.iterator();
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalStateException("string has no function ".concat(name));
    }

    /** Strings don't change, so the copy is the string itself. */
    @Override
    public JsValue copy() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsString && this.value.equals(((JsString) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + this.value + "\"";
    }
}
