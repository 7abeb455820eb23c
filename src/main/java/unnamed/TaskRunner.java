package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A step run later, by kind. Kind 12 is a side sheet's settle step (TypedWrapper2 kind 24 holds the
 * SideSheetBehavior): the library's own continuation is not public, so the step sets the sheet's
 * settled state once more through the public setState (a sheet still dragging or settling is left
 * to finish by itself). Kind 0 cancels a coroutine's job when the future it completes is
 * cancelled (MenuItemClickListener's completer).
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (target != null) {
                ((kotlinx.coroutines.Job) target).cancel(null);
            }
            return;
        }
        SideSheetBehavior behavior = (SideSheetBehavior) ((TypedWrapper2) target).value;
        int state = behavior.getState();
        if (state != SideSheetBehavior.STATE_DRAGGING && state != SideSheetBehavior.STATE_SETTLING) {
            behavior.setState(state);
        }
    }
}
