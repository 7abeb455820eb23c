/*
 * Callback that lays out a view group, writing results into the given array.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewLayoutCallback extends BaseLayoutCallback {
    void layout(ViewGroup parent, int first, int second, int third, int fourth, int fifth, int[] output);
}
