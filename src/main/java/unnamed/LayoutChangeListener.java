/*
 * One-shot layout listener whose type picks the action for the next layout pass. Type 0 updates a
 * ChannelViewHolder's progress and type 1 binds a ContentItem in a ContentPresenter. Any other
 * type resumes a pending callback with the unit value. Each case detaches the listener first, so
 * the action runs only once.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object data;
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                ((ChannelViewHolder) target).updateProgress((ProgressState) this.data);
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                ((ContentPresenter) target).bindItem((ContentItem) this.data);
                return;
            // In this case target itself is the View that the listener is removed from, not the
            // view argument.
            default:
                ((View) target).removeOnLayoutChangeListener(this);
                FeatureFlags.resume((PendingCallback) this.data, UnitValue.INSTANCE);
                return;
        }
    }
}
