/*
 * Checks one WorkManager constraint per instance, chosen by kind: 0 is charging, 1 battery not
 * low, 2 a connected network, 3 an unmetered network, and any other value storage not low.
 * isSupported tells whether a WorkSpec requires that constraint. accepts turns a value observed
 * through the ObservableValueHolder given to the superclass into a yes or no, and returns true
 * when that state does not satisfy the constraint.
 */
package unnamed;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

/**
 * kind picks the WorkSpec constraint used by isSupported, the test used by accepts, and the size
 * returned by getSize.
 */
public final class ConditionFilter extends PagedDataSource {
    /**
     * Values outside 0 to 3 are not rejected; they take the default branch of every switch.
     */
    public final int kind;

    public ConditionFilter(ObservableValueHolder observableValueHolder, int i) {
        super(observableValueHolder);
        this.kind = i;
    }

    @Override
    public final boolean isSupported(WorkSpec contentType) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                return contentType.constraints.requiresCharging();
            case 1:
                return contentType.constraints.requiresBatteryNotLow();
            case 2:
                if (contentType.constraints.getRequiredNetworkType() == NetworkType.CONNECTED) {
                    z = true;
                }
                return z;
            case 3:
                if (contentType.constraints.getRequiredNetworkType() == NetworkType.UNMETERED) {
                    z = true;
                }
                return z;
            default:
                return contentType.constraints.requiresStorageNotLow();
        }
    }

    /**
     * The argument's type depends on kind. It is a Boolean for kinds 0, 1 and the default, and a
     * NetworkState for kinds 2 and 3; any other type throws ClassCastException.
     */
    @Override
    public final boolean accepts(Object obj) {
        int i = this.kind;
        boolean z = false;
        boolean z2 = true;
        switch (i) {
            case 0:
                // Returns the negation of the Boolean, so false (for kind 0, not charging) gives
                // true.
                if (((Boolean) obj).booleanValue()) {
                    z2 = false;
                }
                return z2;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    z2 = false;
                }
                return z2;
            case 2:
                // Example: a state that is connected and not blocked but not validated gives true
                // on API 26 and later. Below API 26 the same state gives false, because validation
                // is not checked there.
                NetworkState networkState = (NetworkState) obj;
                return (networkState.isBlocked || !networkState.isConnected
                        || Build.VERSION.SDK_INT >= 26 && !networkState.isValidated) ? true : z;
            case 3:
                NetworkState networkState2 = (NetworkState) obj;
                // Unlike kind 2, validation is ignored here, but a metered connection makes the
                // result true.
                return (!networkState2.isConnected || networkState2.isMetered || networkState2.isBlocked) ? true : z;
            default:
                if (((Boolean) obj).booleanValue()) {
                    z2 = false;
                }
                return z2;
        }
    }

    /**
     * Returns a fixed number per kind; kinds 2 and 3 share the value 7.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return 6;
            case 1:
                return 5;
            case 2:
                return 7;
            case 3:
                return 7;
            default:
                return 9;
        }
    }
}
