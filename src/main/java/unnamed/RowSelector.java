package unnamed;

import android.view.View;

/**
 * Work posted after a guided step selects a row. kind 4: the list that was moved takes the focus,
 * so the selected row is the one the remote acts on.
 */
public final class RowSelector implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public RowSelector(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((View) target).requestFocus();
                return;
            default:
                throw new IllegalArgumentException("No row work of kind " + kind);
        }
    }
}
