/*
 * A single-argument function reference to FragmentVodBrowserBinding.bind. invoke casts its
 * argument to View and returns the bound view binding, and BINDER is the shared instance.
 */
package unnamed;

import ar.zalvilin.tv.vod.databinding.FragmentVodBrowserBinding;

import android.view.View;

public final class VodBrowserBinder extends FunctionReferenceBase implements ResultFunction {
   /**
    * The arity, owner class, name and JVM signature describe the referenced bind method to the
    * base class.
    */
   public static final VodBrowserBinder BINDER = new VodBrowserBinder(1, FragmentVodBrowserBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/vod/databinding/FragmentVodBrowserBinding;", 0);

   public VodBrowserBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      return FragmentVodBrowserBinding.bind((View) p0);
   }
}
