/*
 * Returns a fixed value for the variant number given at construction and ignores the context and
 * arguments. Variant 0 and any unknown variant give undefined, variants 1 and 2 give this factory
 * itself, and variant 3 gives the number zero.
 */
package unnamed;

import java.util.List;

public final class ViewModelVariantFactory extends VariantBase {
    public final int variant;

    public ViewModelVariantFactory(int variant, String key) {
        super(key);
        this.variant = variant;
    }

    @Override // unnamed.VariantBase
    public final JsValue createViewModel(JsContext provider, List args) {
        switch (this.variant) {
            case 0:
                return JsValue.UNDEFINED;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return new JsNumber(0.0d);
            default:
                return JsValue.UNDEFINED;
        }
    }
}
