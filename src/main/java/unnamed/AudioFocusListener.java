package unnamed;

/**
 * The listener that an AudioFocusController reports to: besides the play commands, it is told of
 * a changed focus volume (code 34 on the same handler).
 */
public final class AudioFocusListener extends FocusCallbacks {
    public final MessagePool controller;

    public AudioFocusListener(MessagePool messenger) {
        super(messenger);
        this.controller = messenger;
    }
}
