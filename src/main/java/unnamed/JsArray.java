package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An array value. Positions never set are holes: has() is false for them and get() reads
 * JsValue.UNDEFINED. Setting past the end grows the array with holes.
 */
public final class JsArray implements JsValue {
    private final ArrayList<JsValue> elements = new ArrayList<>();

    public final int length() {
        return this.elements.size();
    }

    public final boolean has(int index) {
        return index >= 0 && index < this.elements.size() && this.elements.get(index) != null;
    }

    public final JsValue get(int index) {
        return has(index) ? this.elements.get(index) : JsValue.UNDEFINED;
    }

    public final void set(int index, JsValue value) {
        while (this.elements.size() <= index) {
            this.elements.add(null);
        }
        this.elements.set(index, value);
    }

    /** The positions that hold a value, in order. */
    public final Iterator<Integer> indexIterator() {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < this.elements.size(); i++) {
            if (this.elements.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    /** As its text read as a number: 0 when empty, the element's number for one element, else NaN. */
    @Override
    public Double toNumber() {
        return new JsString(toJsString()).toNumber();
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /** The elements' texts joined by ","; holes and undefined give nothing. */
    @Override
    public String toJsString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.elements.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            JsValue element = this.elements.get(i);
            if (element != null && !(element instanceof UndefinedJsValue)) {
                sb.append(element.toJsString());
            }
        }
        return sb.toString();
    }

    @Override
    public Iterator keys() {
        ArrayList<JsValue> keys = new ArrayList<>();
        Iterator<Integer> indices = indexIterator();
        while (indices.hasNext()) {
            keys.add(new JsString(String.valueOf(indices.next())));
        }
        return keys.iterator();
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        if ("toString".equals(name)) {
            return new JsString(toJsString());
        }
        throw new IllegalStateException("array has no function ".concat(name));
    }

    @Override
    public JsValue copy() {
        JsArray copy = new JsArray();
        for (int i = 0; i < this.elements.size(); i++) {
            JsValue element = this.elements.get(i);
            copy.elements.add(element == null ? null : element.copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsArray && this.elements.equals(((JsArray) other).elements);
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public String toString() {
        return "[" + toJsString() + "]";
    }
}
