package unnamed;

import java.util.HashMap;

/**
 * The variables a script runs with, by name. A name never set reads as JsValue.UNDEFINED.
 */
public final class JsContext {
    private final HashMap<String, JsValue> variables = new HashMap<>();

    public final JsValue get(String name) {
        JsValue value = this.variables.get(name);
        return value != null ? value : JsValue.UNDEFINED;
    }

    public final void put(String name, JsValue value) {
        this.variables.put(name, value);
    }

    /**
     * The value an argument stands for in this context. Script values here are already values
     * (no expression kinds), so an argument is its own value.
     */
    public final JsValue evaluate(JsValue value) {
        return value;
    }
}
