/*
 * Function object that turns a View into a FragmentVodBrowserBinding by calling that class's
 * static bind method. The base class receives the arity, owner class, name and JVM signature that
 * describe this reference.
 */
package unnamed;

import ar.zalvilin.tv.vod.databinding.FragmentVodBrowserBinding;

import android.view.View;

public final class VodBrowserBindingFactory extends FunctionReferenceBase implements ResultFunction {
    /**
     * Shared instance referring to FragmentVodBrowserBinding.bind, which takes one argument.
     */
    public static final VodBrowserBindingFactory INSTANCE = new VodBrowserBindingFactory(1, FragmentVodBrowserBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodBrowserBinding;", 0);

    public final Object invoke(Object p1) {
        // The argument must be a View, or this throws ClassCastException.
        View view = (View) p1;
        return FragmentVodBrowserBinding.bind(view);
    }

    public VodBrowserBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
