/*
 * Static helpers that pass a fixed hint value of zero to a notification action builder.
 */
package unnamed;

import android.app.Notification;

public abstract class ActionBuilderHints {
    public static void applyEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void applyStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
