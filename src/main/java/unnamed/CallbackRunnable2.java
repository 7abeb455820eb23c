/*
 * Runnable that, when run, passes its stored Dispatcher2 to Dispatcher2.dispatch; both switch
 * branches make this same call, so kind never changes the outcome.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
  public final Dispatcher2 target;

  public final int kind;

  public CallbackRunnable2(Dispatcher2 t, int k) {
    kind = k;
    target = t;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        Dispatcher2.dispatch(target);
        break;
      default:
        Dispatcher2.dispatch(target);
        break;
    }
  }
}
