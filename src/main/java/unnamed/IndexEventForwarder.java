/*
 * Handles each int index by passing it, with the fixed codes 1 and 19, to the sendEvent method of
 * the observer's player, and does nothing once that player is released.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IndexEventForwarder implements IntConsumer {
    public final DeviceIdObserver target;

    public IndexEventForwarder(DeviceIdObserver target) {
        this.target = target;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int index) {
        ExoPlayerImpl self = this.target.provider;
        if (!self.released) {
            self.sendEvent(1, 19, index);
        }
    }
}
