/*
 * Reads two TextView getters by reflection and falls back to a default when the lookup or the
 * invocation throws an Exception. isHorizontallyScrolling falls back to false. applyTextDirection
 * falls back to FIRSTSTRONG_LTR and always sets a direction on the given StaticLayout.Builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class ReflectionTextHelper {
    public boolean isHorizontallyScrolling(TextView textView) {
        Object result = Boolean.FALSE;
        try {
            result = Reflection.getMethod("getHorizontallyScrolling").invoke(textView, new Object[0]);
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
        return (Boolean) result;
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        Object textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            textDirectionHeuristic = Reflection.getMethod("getTextDirectionHeuristic").invoke(textView, new Object[0]);
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
        builder.setTextDirection((TextDirectionHeuristic) textDirectionHeuristic);
    }
}
