/*
 * Shared function object that binds a View to a FragmentVodBinding through its bind method, and
 * carries that method's arity, owner, name and JVM signature.
 */
package unnamed;

import android.view.View;

public final class VodBindingFunction extends FunctionReferenceBase implements ResultFunction {
    public static final VodBindingFunction INSTANCE = new VodBindingFunction(1, FragmentVodBinding.class, "bind",
            "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a View fails the cast with ClassCastException.
        return FragmentVodBinding.bind((View) obj);
    }

    public VodBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
