/*
 * Attaches lifecycle reporting to a plain Activity and passes lifecycle events to an object the
 * activity may supply. injectIfNeeded is meant to be called once per activity before events are
 * expected, and handleLifecycleEvent then passes each event to the activity's LifecycleObject, if
 * it has one.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {

    public static void injectIfNeeded(Activity activity) {
        // On API 29 and above, activity callbacks are registered as well; the report fragment
        // below is still added on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.registerIn(activity);
        }
        FragmentManager manager = activity.getFragmentManager();
        // The fixed tag lookup keeps repeated calls from adding a second report fragment to the
        // same activity.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            android.app.FragmentTransaction addFragment = manager.beginTransaction();
            android.app.Fragment fragment = new ReportFragment();
            addFragment.add(fragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running pending transactions attaches the fragment right away instead of at a later
            // point in the main loop.
            manager.executePendingTransactions();
        }
    }

    public static void handleLifecycleEvent(Activity activity, Lifecycle.Event event) {
        // Events are dropped when the activity does not implement ValueSupplier3 or supplies null.
        if (activity instanceof ValueSupplier3) {
            LifecycleObject it = ((ValueSupplier3) activity).getValue();
            if (it != null) {
                it.handleEvent(event);
            }
        }
    }
}
