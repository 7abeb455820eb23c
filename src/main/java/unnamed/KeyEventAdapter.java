/*
 * Adapts a KeyEventHandler to KeyDispatcher, forwarding every key event and returning the
 * handler's answer unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventAdapter implements KeyDispatcher {
    public final KeyEventHandler delegate;

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.delegate.handleKeyEvent(keyEvent);
    }

    public KeyEventAdapter(final KeyEventHandler delegate) {
        this.delegate = delegate;
    }
}
