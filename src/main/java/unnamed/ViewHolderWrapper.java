package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with a pending change that it applies when asked (TaskRunnable3 type 19 runs it
 * as a posted step); the change is its subclass's.
 */
public abstract class ViewHolderWrapper extends RecyclerView.Adapter {
    public abstract void apply();
}
