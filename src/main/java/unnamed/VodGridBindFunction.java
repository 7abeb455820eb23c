/*
 * Singleton one-argument function that casts its argument to View and returns
 * HomeLayoutBinding.bind on it, carrying the reference's name and signature for its base class.
 */
package unnamed;

import android.view.View;

public final class VodGridBindFunction extends FunctionReferenceBase implements ResultFunction {
    public static final VodGridBindFunction INSTANCE = new VodGridBindFunction(1, HomeLayoutBinding.class, "bind",
            "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodGridBinding;", 0);

    public VodGridBindFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return HomeLayoutBinding.bind((View) obj);
    }
}
