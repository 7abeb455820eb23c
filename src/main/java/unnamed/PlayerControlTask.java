/*
 * Runnable that starts (mode 0) or stops (any other mode) the controller of the AnimationResult's
 * player, which it casts to PlayerImpl.
 */
package unnamed;

public final class PlayerControlTask implements Runnable {
    public final int mode;
    public final AnimationResult host;

    public PlayerControlTask(AnimationResult result, int mode) {
        this.mode = mode;
        this.host = result;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AnimationResult result = this.host;
        switch (mode) {
            case 0:
                ((PlayerImpl) result.player).controller.start();
                return;
            default:
                ((PlayerImpl) result.player).controller.stop();
                return;
        }
    }
}
