/*
 * A single shared, stateless function object that turns a View into the episodes screen binding by
 * calling the binding class's static bind, so the binding can be created wherever a one-argument
 * function is expected.
 */
package unnamed;

import android.view.View;

/** Function reference to the episodes screen binding's bind(View), for EpisodesFragment's delegate. */
public final class BindingFactory extends FunctionReferenceBase implements ResultFunction {
    public static final BindingFactory INSTANCE = new BindingFactory(1, FragmentEpisodesBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentEpisodesBinding;", 0);

    public BindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a View; any other type fails the cast with ClassCastException.
        return FragmentEpisodesBinding.bind((View) o);
    }
}
