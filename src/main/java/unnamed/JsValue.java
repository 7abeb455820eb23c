package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the script interpreter: undefined, null, a boolean, a number, a string, an array,
 * an object or a function. Four of its operations were written under two names (the text form,
 * the key iterator, a method call and the copy); a value gives one name of each pair and the
 * other name calls it, so callers may use either.
 */
public interface JsValue {
    JsValue UNDEFINED = new UndefinedJsValue();
    JsValue EMPTY_STRING = new JsString("");

    /** The value as a number (NaN where the value has none). */
    Double toNumber();

    /** The value as a condition. */
    Boolean toBoolean();

    default String toJsString() {
        return asString();
    }

    default String asString() {
        return toJsString();
    }

    /** The keys of the value, each as a JsString; null where the value has none. */
    default Iterator keys() {
        return iterator();
    }

    default Iterator iterator() {
        return keys();
    }

    /** Calls the method name of the value with args, evaluated in context. */
    default JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        return callFunction(name, context, args);
    }

    default JsValue callFunction(String name, JsContext context, ArrayList args) {
        return invokeMethod(name, context, args);
    }

    /** A copy that can be changed without changing this value (itself where it can't change). */
    default JsValue copy() {
        return toUndefined();
    }

    default JsValue toUndefined() {
        return copy();
    }
}
