/*
 * A shared function reference whose invoke passes a View to LoginScreenBinding.bind and returns
 * the binding it makes, so it can serve as a ResultFunction.
 */
package unnamed;

import android.view.View;

/** Function reference to the assign-EPG screen binding's bind(View), for AssignEpgFragment's delegate. */
public final class ViewBindingFactory extends FunctionReferenceBase implements ResultFunction {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory(1, LoginScreenBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/tvguide/databinding/FragmentAssignEpgBinding;", 0);

    public ViewBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a View fails this cast.
        return LoginScreenBinding.bind((View) o);
    }
}
