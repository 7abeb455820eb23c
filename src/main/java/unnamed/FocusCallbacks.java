package unnamed;

/**
 * The player's side of audio focus: the focus handler sends it play commands as messages on its
 * handler (code 33, arg1 -1 to pause for a lost focus, 1 to play again on a regained one).
 */
public class FocusCallbacks {
    public final MessagePool messenger;

    public FocusCallbacks(MessagePool messenger) {
        this.messenger = messenger;
    }
}
