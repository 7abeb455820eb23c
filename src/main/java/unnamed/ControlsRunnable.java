/*
 * Runnable that performs one player-control action, chosen by its action code, when it is posted.
 */
package unnamed;

import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

public final class ControlsRunnable implements Runnable {
    public final CustomPlayerControlView view;
    /**
     * Action code fixed at construction; the switch in run gives its meaning.
     */
    public final int action;

    public ControlsRunnable(CustomPlayerControlView playerControlView, int action) {
        this.action = action;
        this.view = playerControlView;
    }

    @Override
    public final void run() {
        CustomPlayerControlView playerControlView = this.view;
        // 0 rewinds, 1 fast-forwards and 2 refreshes progress; any other code, for example 3 or
        // -1, clears the time offset label by passing null.
        switch (action) {
            case 0:
                int defaultIndex = CustomPlayerControlView.DEFAULT_INDEX;
                playerControlView.rewind();
                break;
            case 1:
                int defaultIndex2 = CustomPlayerControlView.DEFAULT_INDEX;
                playerControlView.fastForward();
                break;
            case 2:
                int defaultIndex3 = CustomPlayerControlView.DEFAULT_INDEX;
                playerControlView.updateProgress();
                break;
            default:
                int defaultIndex4 = CustomPlayerControlView.DEFAULT_INDEX;
                playerControlView.setTimeOffsetLabel(null);
        }
    }
}
