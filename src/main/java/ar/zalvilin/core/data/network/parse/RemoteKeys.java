package ar.zalvilin.core.data.network.parse;

/**
 * The names of the back-end's cloud functions the app calls (AppBootstrap.getKeys hands out the
 * one instance once the client is ready). Written from its one caller, the account-deletion
 * dialog (ConfirmDialogFragment5), which calls the function under indexKey with no parameters,
 * and the premium screen (SubscriptionFragment), which sends a store purchase to VERIFY_FUNCTION.
 */
public final class RemoteKeys {
    public static final RemoteKeys INSTANCE = new RemoteKeys();

    /** The function that deletes the signed-in account. */
    public static final String indexKey = "deleteAccount";

    private RemoteKeys() {
    }

    /** The function that checks a store purchase and records it for the signed-in account. */
    public static final String VERIFY_FUNCTION = "verifyPurchase";

    /** The parameters of VERIFY_FUNCTION: the store purchase and the app it was made in. */
    public static final String TOKEN = "token";
    public static final String PURCHASE_TIME = "purchaseTime";
    public static final String ORDER_ID = "orderId";
    public static final String PRODUCT_ID = "productId";
    public static final String PACKAGE_NAME = "packageName";

    /**
     * The function that adds this device to the signed-in account (ActivationViewModel), with the
     * device's name and, for a listed device, its id; the names are a reading of the caller.
     */
    public static final String ACTIVATE_FUNCTION = "activateDevice";

    /**
     * The function that lists the devices of the signed-in account (the premium screen's reload,
     * RequestResult.fetchDevices), with no parameters; the name is a reading of the caller.
     */
    public static final String DEVICES_FUNCTION = "getDevices";
    public static final String DEVICE_NAME = "name";
    public static final String DEVICE_ID = "deviceId";
}
