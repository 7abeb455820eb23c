/*
 * Mutable bag of fragment state: host, factory, arguments, saved Bundle, manager, views, ids and
 * flags; it has no methods, so callers keep any consistency between the fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class FragmentState {
    public DialogContentLayout host;
    public StateFactory factory;
    public WindowContext arguments;
    public Bundle savedState;
    public ManagerState fragmentManager;
    public int requestCode;
    public View view;
    public boolean isResumed;
    public int backStackIndex;
    public int containerId;
    public boolean isAdded;
    public boolean isHidden;
    public boolean isDetached;
    public boolean isRetained;
    public int state;
    public View rootView;
}
