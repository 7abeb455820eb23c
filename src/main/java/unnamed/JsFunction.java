/*
 * Base of script functions: each subclass gives call, and this class gives what every function
 * shares. That is NaN as a number, true as a condition, and text built from name. toString is its
 * one method, and any other name throws IllegalStateException. Copies share the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A function value; call runs it with its arguments in a context. */
public abstract class JsFunction implements JsValue {
    public final String name;

    public JsFunction(String name) {
        this.name = name;
    }

    public abstract JsValue call(JsContext context, List arguments);

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public String toJsString() {
        // A function named f prints as "function f() {}", whatever its body does.
        return "function " + this.name + "() {}";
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
        throw new IllegalStateException("function has no function ".concat(name));
    }

    /** Functions are shared, not copied. */
    @Override
    public JsValue copy() {
        return this;
    }
}
