/*
 * JavaScript-style require that evaluates its argument to a name and returns the API object
 * registered for that name in the provider map, creating it through its Callable. JsFunction
 * results are kept in apiCache for each instance, so later calls with the same name return the
 * same object. Other results are created again on every call, and an unknown name yields
 * UNDEFINED.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends JsFunction {
    public final HashMap apiCache;
    public final MapCache apiProvider;

    public RequireFunction(MapCache apiProvider) {
        super("require");
        this.apiCache = new HashMap();
        this.apiProvider = apiProvider;
    }

    @Override
    public final JsValue call(ViewModelProviderImpl evaluationContext, List arguments) {
        JsValue parameter;
        JsValue nameValue;
        AppUtils.requireArgCount("require", 1, arguments);
        Interpreter interpreter = (Interpreter) evaluationContext.evaluator;
        parameter = (JsValue) arguments.get(0);
        JsValue apiValue = interpreter.evaluate(evaluationContext, parameter);
        String apiName = apiValue.toJsString();
        if (this.apiCache.containsKey(apiName)) {
            return (JsValue) this.apiCache.get(apiName);
        }
        if (this.apiProvider.map.containsKey(apiName)) {
            Callable provider = (Callable) this.apiProvider.map.get(apiName);
            try {
                nameValue = (JsValue) provider.call();
            } catch (Exception e) {
                Logger2.error("Failed to create API implementation: ".concat(String.valueOf(apiName)));
                return null;
            }
        } else {
            nameValue = JsValue.UNDEFINED;
        }
        if (nameValue instanceof JsFunction) {
            this.apiCache.put(apiName, (JsFunction) nameValue);
        }
        return nameValue;
    }
}
