/*
 * Runs a completion step against a shared counter on the target: kind 0 completes only if the
 * counter is already zero, while any other kind first decrements it and completes when it reaches
 * zero.
 */
package unnamed;

public final class CountdownRunnable implements Runnable {
    public final int kind;
    public final CountedTarget target;
    public final Object payload;

    public CountdownRunnable(CountedTarget target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (this.target.counter == 0) {
                    this.target.complete(this.payload);
                }
                break;
            default:
                // Completes once the last pending step finishes
                if (--this.target.counter == 0) {
                    this.target.complete(this.payload);
                }
                break;
        }
    }
}
