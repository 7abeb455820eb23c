package unnamed;

import android.os.Bundle;

/**
 * Receives the analytics events that the crash reporter hears of: name and parameters, as the
 * analytics listener hands them on (to the crash reporter's own receiver for events it sent, to
 * the breadcrumb receiver for the rest).
 */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
