package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Content source callback; submitActions accepts any number of WorkSpec values, including none.
 */
public interface ContentCallback {
    boolean isActive();
    void onQueryChanged(String query);
    void submitActions(WorkSpec... actions);
}
