package unnamed;

import android.view.View;

/**
 * Focus of a search result card, picked by kind. Kind 11 is a movie card (VodItemViewHolder): a
 * card that takes focus tells the search screen that focus is in its results, as the series
 * cards do (VodItemViewHolder2). No other kind is used in the tree.
 */
public final class HolderFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public HolderFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((VodItemViewHolder) target).presenter.listener.onFirstItemFocused();
        }
    }
}
