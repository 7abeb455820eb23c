/*
 * Wraps a TextBinding's text view as a list row, using that view as the item view. On construction
 * it attaches the outer list's click handler and a key listener to it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
   public final TextBinding holder;
   public final OptionList outer;
   public static final int NO_FLAGS = 0;

   public TextViewHolder2(OptionList outer , TextBinding holder) {
      super(holder.textView);
      this.outer = outer;
      this.holder = holder;
      CustomTextView view = holder.textView;
      // The click continuation keeps a reference to this holder, so it can reach both the binding
      // and the outer list.
      ViewUtilsKt.bindClick(outer.clickHandler, view, new TaskContinuation2(this, null, 17));
      ViewUtilsKt.setKeyListener(view, null, null, 3);
   }


}
