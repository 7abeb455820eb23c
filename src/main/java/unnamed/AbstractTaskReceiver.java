/*
 * Abstract broadcast receiver base sharing a static SparseArray registry and an id counter
 * starting at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class AbstractTaskReceiver extends BroadcastReceiver {
    public static final SparseArray receiverRegistry = new SparseArray<>();
    public static int nextId = 1;
}
