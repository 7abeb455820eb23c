package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the script interpreter: undefined, null, a boolean, a number, a string, an array,
 * an object or a function.
 */
public interface JsValue {
    JsValue UNDEFINED = new UndefinedJsValue();
    JsValue EMPTY_STRING = new JsString("");

    /** The value as a number (NaN where the value has none). */
    Double toNumber();

    /** The value as a condition. */
    Boolean toBoolean();

    /** The value as text. */
    String toJsString();

    /** The keys of the value, each as a JsString; null where the value has none. */
    Iterator keys();

    /** Calls the method name of the value with args, evaluated in context. */
    JsValue invokeMethod(String name, JsContext context, ArrayList args);

    /** A copy that can be changed without changing this value (itself where it can't change). */
    JsValue copy();
}
