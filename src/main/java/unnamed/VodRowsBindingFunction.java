/*
 * Wraps VerticalGridBinding.bind as a one-argument function object, shared through INSTANCE. Its
 * constructor arguments record the referenced method's arity, owner, name and signature.
 */
package unnamed;

import android.view.View;

public final class VodRowsBindingFunction extends FunctionReferenceBase implements ResultFunction {
   public static final VodRowsBindingFunction INSTANCE = new VodRowsBindingFunction(1, VerticalGridBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodRowsBinding;", 0);

   @Override
   public final Object invoke(Object p0) {
      // An argument that is not a View throws ClassCastException.
      return VerticalGridBinding.bind((View) p0);
   }

   public VodRowsBindingFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
