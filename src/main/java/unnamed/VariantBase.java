package unnamed;

import java.util.List;

/** A script function whose body is written as createViewModel: a call of it runs that. */
public abstract class VariantBase extends JsFunction {

    public VariantBase(String name) {
        super(name);
    }

    public abstract JsValue createViewModel(JsContext context, List args);

    @Override
    public final JsValue call(JsContext context, List arguments) {
        return createViewModel(context, arguments);
    }
}
