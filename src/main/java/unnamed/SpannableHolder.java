package unnamed;

import android.text.Spannable;

/**
 * The spannable that emoji spans are added to: the caller's own Spannable, wrapped and not copied,
 * so the spans land on it.
 */
public final class SpannableHolder {
    public final Spannable spannable;

    public SpannableHolder(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }
}
