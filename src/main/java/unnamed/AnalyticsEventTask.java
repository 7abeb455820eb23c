/*
 * Wraps one analytics call as a task that BaseTask runs later through execute(). The constructor
 * stores the event name, origin and bundle, and taskType picks the call: 0 clears a conditional
 * user property, and any other value logs an event stamped with the startTime and endTime fields
 * inherited from BaseTask. The analytics client is read and checked for null only when the task
 * runs, not when it is built.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AnalyticsEventTask extends BaseTask {
    public final int taskType;
    public final Analytics analytics;
    public final String eventName;
    public final Bundle params;
    public final String origin;

    public AnalyticsEventTask(Analytics analytics2, String eventName, String origin, Bundle bundle, int taskType) {
        super(analytics2, true);
        this.taskType = taskType;
        this.eventName = eventName;
        this.origin = origin;
        this.params = bundle;
        Objects.requireNonNull(analytics2);
        this.analytics = analytics2;
    }

    @Override // unnamed.BaseTask
    public final void execute() {
        // Only 0 is matched exactly, so any other value, such as 1 or -5, falls to the logging
        // branch.
        int i = this.taskType;
        switch (i) {
            case 0:
                AnalyticsClient analyticsclient = this.analytics.client;
                Preconditions.checkNotNull(analyticsclient);
                analyticsclient.clearConditionalUserProperty(this.eventName, this.origin, this.params);
                return;
            default:
                long l = this.startTime;
                long l2 = this.endTime;
                long l3 = l2;
                long l4 = l;
                AnalyticsClient analyticsclient2 = this.analytics.client;
                String str2 = this.eventName;
                String str = this.origin;
                Bundle bundle = this.params;
                Preconditions.checkNotNull(analyticsclient2);
                // startTime is passed before endTime, after the two true flags.
                analyticsclient2.logEventWithElapsedTime(str2, str, bundle, true, true, l4, l3);
                return;
        }
    }
}
