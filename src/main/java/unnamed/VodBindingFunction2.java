/*
 * Shared single instance of a one-argument function that binds a View to FragmentVodBinding.
 */
package unnamed;

import android.view.View;

public final class VodBindingFunction2 extends FunctionReferenceBase
        implements ResultFunction {
    public static final VodBindingFunction2 INSTANCE = new VodBindingFunction2(1, FragmentVodBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        // Casts the argument to View, so a non-View argument throws ClassCastException.
        return FragmentVodBinding.bind((View)p0);
    }

    public VodBindingFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
