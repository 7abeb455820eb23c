/*
 * Answers two TextView queries with direct public calls: the view's horizontal-scroll state, and
 * its text direction heuristic copied onto a StaticLayout builder so the built layout uses the
 * view's direction.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.TextView;

public final class TextDirectionHelper extends ReflectionTextHelper {
    @Override
    public boolean isHorizontallyScrolling(TextView textView) {
        return textView.isHorizontallyScrollable();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic textDirectionHeuristic = textView.getTextDirectionHeuristic();
        builder.setTextDirection(textDirectionHeuristic);
    }
}
