package unnamed;

import java.util.Iterator;

/** The keys of an object, each handed out as a JsString. */
public final class JsKeyIterator implements Iterator<JsValue> {
    private final Iterator keys;

    public JsKeyIterator(Iterator keys) {
        this.keys = keys;
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public JsValue next() {
        return new JsString((String) this.keys.next());
    }
}
