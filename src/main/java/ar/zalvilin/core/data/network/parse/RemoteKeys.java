package ar.zalvilin.core.data.network.parse;

/**
 * The names of the back-end's cloud functions the app calls (AppBootstrap.getKeys hands out the
 * one instance once the client is ready). Written from its one caller, the account-deletion
 * dialog (ConfirmDialogFragment5), which calls the function under indexKey with no parameters.
 */
public final class RemoteKeys {
    public static final RemoteKeys INSTANCE = new RemoteKeys();

    /** The function that deletes the signed-in account. */
    public static final String indexKey = "deleteAccount";

    private RemoteKeys() {
    }
}
