package unnamed;

/**
 * A listener that a screen registers on its activity (HostActivity.holder), told apart by kind;
 * kind 12 is the one each settings panel registers when it is created (SettingsFragmentBase). No
 * file of the tree reads the activity's listeners or a kind's action, so it carries only its kind
 * (a reading).
 */
public final class ListenerCallback {
    public final int kind;

    public ListenerCallback(int kind) {
        this.kind = kind;
    }
}
