/*
 * Click listener that maps an action code, fixed at construction, to a CustomPlayerControlView
 * action. Each click builds a new EnterKeyListener for the same view. The listener gets a code
 * from the switch and is passed to runAction.
 */
package unnamed;

import android.view.View;

import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final CustomPlayerControlView playerView;

    public  PlayerControlClickListener(CustomPlayerControlView customPlayerControlView, int i) {
        action = i;
        playerView = customPlayerControlView;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 pass 4, 1, 5, 6 and 3, and any other code passes 2. For example, action 3
        // gives 6 and action 9 gives 2.
        switch (action) {
            case 0:
                int i = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 4));
                break;
            case 1:
                int i2 = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 1));
                break;
            case 2:
                int i3 = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 5));
                break;
            case 3:
                int i4 = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 6));
                break;
            case 4:
                int i5 = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 3));
                break;
            default:
                int i6 = CustomPlayerControlView.DEFAULT_INDEX;
                this.playerView.runAction(new EnterKeyListener(this.playerView, 2));
                break;
        }
    }
}
