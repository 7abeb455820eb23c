/*
 * Keeps a play position and direction for an AnimatorSet, where a playTime of -1 means no position
 * yet; setReversed flips the direction and remaps the position.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorReverser {

    public final AnimatorSet animationChain;

    public long playTime;

    public boolean reversed;

    public AnimatorReverser(AnimatorSet animationChain) {
        this.animationChain = animationChain;
        playTime = -1L;
        reversed = false;
    }

    /** Mirrors the stored play time around the total duration when the direction changes. */
    public final void setReversed(boolean z) {
        AnimatorSet animationChain = this.animationChain;
        if (z && animationChain.getTotalDuration() == -1) {
            Log2.logError("Error: Cannot reverse infinite animator set");
        } else if (this.playTime >= 0 && z != this.reversed) {
            this.playTime = animationChain.getTotalDuration() - this.playTime;
            this.reversed = z;
        }
    }
}
