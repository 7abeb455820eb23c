/*
 * Runs a TV subscription screen that moves the user through sign-in, purchase, purchase
 * verification and finally a device list, keeping its step in the fields state, inProgress and
 * errorMessage. onCreate restores those fields from the saved bundle or picks a first step, and
 * onSaveInstanceState writes them back under the same keys. buildItems turns the current step into
 * a description text plus a list of actions, and onActionClicked routes each click by the action's
 * timestamp id and the current step. Clicks can launch login, start billing, reload devices or
 * send a purchase to a Parse cloud function in verifyPurchase. Answers come back as events on the
 * view model's products LiveData, which onViewCreated observes and hands to processEvent. onCreate
 * must set state before onViewCreated calls buildItems, because buildItems switches on that state.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.leanback.widget.GuidanceStylist;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.core.data.network.parse.AppBootstrap;
import ar.zalvilin.core.data.network.parse.ParseDevice;
import ar.zalvilin.core.data.network.parse.RemoteKeys;
import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.BillingTask;

import com.android.billingclient.api.Purchase;
import com.jkqyt.tivi.R;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.ui.login.ParseLoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Guided details screen whose description and actions are rebuilt from scratch by buildItems after
 * every change of state, inProgress or errorMessage.
 */
public final class SubscriptionFragment extends AbstractDetailsFragment {
    /**
     * Registered once at construction with callback kind 16, then launched with a
     * ParseLoginActivity intent when a click arrives while the step is NO_ACCOUNT.
     */
    public final DelegatingOperation loginLauncher;
    /**
     * Empty means no error. buildItems appends it to the description only when inProgress is
     * false. Reloads and verifications reset it to empty, and handleParseError fills it.
     */
    public String errorMessage;
    /**
     * Devices of type ParseDevice read by showProductList. A null value means none are loaded yet,
     * so a HAS_ORDER click verifies again instead of opening the list.
     */
    public List products;
    /**
     * Current step. It chooses the buildItems branch by ordinal, and onActionClicked uses it to
     * decide what a click does.
     */
    public SubscriptionState state;
    /**
     * True while a request runs. buildItems then appends a progress note instead of the error,
     * calls setChecked(false) on every action and starts the fade-in.
     */
    public boolean inProgress;
    /**
     * Created lazily on first getValue, so the view model is built only when a method first needs
     * it.
     */
    public final LazyValue viewModel;

    /**
     * Starts errorMessage as empty rather than null, because buildItems calls length() on it.
     */
    public SubscriptionFragment() {
        LazyInitializer initializer = new LazyInitializer(22, this);
        boolean featureEnabled = FeatureFlags.featureEnabled;
        this.viewModel = LazyFactory.create(3, initializer);
        this.errorMessage = "";
        ConfigOptions options = new ConfigOptions(2, false);
        this.loginLauncher = (DelegatingOperation) registerLauncher(new SubscriptionAction(16, this), options);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the three fields saved by onSaveInstanceState; the keys here must match the
        // ones written there.
        if (savedInstanceState != null) {
            this.state = (SubscriptionState) savedInstanceState.getSerializable("state");
            // inProgress was stored as an int, 1 or 0, so it is read back through a boolean helper
            // rather than Bundle.getBoolean.
            this.inProgress = FeatureFlags.getBoolean("is_in_progress", savedInstanceState);
            this.errorMessage = savedInstanceState.getString("error_message");
        }
        // On a fresh start, the step is NO_ACCOUNT when no Parse user is signed in. Otherwise it
        // is GET_DEVICES, and a verification without a purchase starts right away.
        if (savedInstanceState == null) {
            SubscriptionState initialState;
            if (ParseUser.getCurrentUser() == null) {
                initialState = SubscriptionState.NO_ACCOUNT;
            } else {
                // With 3, bit 2 is set, so the second argument is false, and bit 4 is clear, so
                // there is no rebuild. The view does not exist yet, and onViewCreated builds it.
                verifyPurchase$default(this, 3);
                initialState = SubscriptionState.GET_DEVICES;
            }
            this.state = initialState;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SubscriptionState nextState = this.state;
        if (nextState == null) {
            nextState = null;
        }
        outState.putSerializable("state", nextState);
        boolean isInProgress = this.inProgress;
        boolean featureEnabled = FeatureFlags.featureEnabled;
        // Stored as an int (true → 1, false → 0), matching the read in onCreate.
        outState.putInt("is_in_progress", isInProgress ? 1 : 0);
        outState.putString("error_message", this.errorMessage);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildItems();
        CompletionHandler processEvent = new CompletionHandler(1, this, SubscriptionFragment.class, "processEvent", "processEvent(Lar/zalvilin/tv/unlock/ui/SubscriptionViewModel$Event;)V", 0, 0, 10);
        // Observed with the view lifecycle owner, so events reach processEvent only while this
        // fragment's view exists.
        AddedLiveData addedLiveData = ((SubscriptionViewModel) this.viewModel.getValue()).products;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        addedLiveData.observe(viewLifecycleOwner, new ObserverAdapter(9, processEvent));
    }

    @Override
    public final void onActionClicked(ActionDescriptor send) {
        if (send.timestamp == 3) {
            super.onActionClicked(send);
            return;
        }
        // Reload asks for the device list and passes the result to the view model with kind 17. It
        // marks progress and clears the error first, so the rebuilt screen shows the progress
        // note.
        if (send.timestamp == 102) {
            this.inProgress = true;
            this.errorMessage = "";
            SubscriptionViewModel model = (SubscriptionViewModel) this.viewModel.getValue();
            SubscriptionAction reloadAction = new SubscriptionAction(17, model);
            TaskHelper.subscribe(RequestResult.fetchDevices(), new TaskCallback(1, reloadAction));
            buildItems();
            return;
        }
        SubscriptionState nextState = this.state;
        if (nextState == null) {
            nextState = null;
        }
        // Any non-back, non-reload click in this step opens the Parse login screen with an empty
        // extras bundle.
        if (nextState == SubscriptionState.NO_ACCOUNT) {
            DelegatingOperation launcher = this.loginLauncher;
            Context context = getContext();
            Intent intent = new Intent(context, ParseLoginActivity.class);
            intent.putExtras(new Bundle());
            launcher.onIntent(intent, null);
            return;
        }
        if (nextState == SubscriptionState.NO_ORDER) {
            // With purchasing turned off, a click re-verifies instead. With 5, bit 2 is clear, so
            // the second argument is true, and bit 4 is set, so the screen is rebuilt at once.
            if (!FeatureFlags.isPurchaseEnabled()) {
                verifyPurchase$default(this, 5);
                return;
            }
            boolean connecting = BillingManager.isConnecting;
            // While this BillingManager flag is set, the step switches to BILLING_UNAVAILABLE and
            // the screen is redrawn instead of starting a purchase.
            if (BillingManager.isConnecting) {
                this.state = SubscriptionState.BILLING_UNAVAILABLE;
                buildItems();
                return;
            }
            // Without a network connection, only a toast is shown and the step stays unchanged.
            if (!ConnectivityReceiver.isNetworkConnected(requireContext())) {
                ViewUtilsKt.showLongToast(requireContext(), R.string.str0196);
                return;
            }
            HostActivity hostActivity = getHostActivity();
            // Action 100 passes true to the billing task and any other id here (101 in buildItems)
            // passes false. The task runs once BillingManager is ready.
            boolean z = send.timestamp == 100;
            BillingManager.runWhenReady(true, new BillingTask(z, hostActivity, 1));
            return;
        }
        if (nextState == SubscriptionState.HAS_ORDER) {
            // Opens the device list when devices are loaded. Otherwise it starts a verification
            // (mask 5, rebuild included), whose answer can fill the list.
            if (this.products != null) {
                showProductList();
                return;
            }
            verifyPurchase$default(this, 5);
        }
    }

    /**
     * Sends a purchase, or none, to the verification cloud function. z is handed to
     * VerifyPurchaseCallback, and z2 asks for an immediate rebuild so the progress note appears.
     * Progress is set and the error cleared even when a call is already running.
     */
    public final void verifyPurchase(Purchase bindAction, boolean z, boolean z2) {
        try {
            this.inProgress = true;
            String empty = "";
            this.errorMessage = "";
            SubscriptionViewModel model = (SubscriptionViewModel) this.viewModel.getValue();
            // isVerifying on the view model stops a second cloud call from starting while one is
            // pending. A repeated call then only updates progress and maybe rebuilds.
            if (!model.isVerifying) {
                model.isVerifying = true;
                ParseClientCompanion companion = ParseClient.COMPANION;
                String productId = null;
                String token;
                if (bindAction != null) {
                    // If the purchase has no token, an empty string is sent.
                    token = bindAction.getPurchaseToken();
                } else {
                    token = null;
                }
                if (token == null) {
                    token = "";
                }
                // Missing purchase data is sent as neutral values: purchase time 0, and an empty
                // order id and product id. A purchase with an empty order id is treated the same
                // as one with none.
                long purchaseTime = bindAction != null ? bindAction.getPurchaseTime() : 0L;
                String orderId;
                if (bindAction == null || TextUtils.isEmpty(orderId = bindAction.getOrderId())) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                if (bindAction != null) {
                    // Only the first product of the purchase is sent; a purchase with no products
                    // sends an empty string.
                    productId = (String) CollectionUtils.firstOrNull(bindAction.getProducts());
                }
                String product = productId != null ? productId : empty;
                VerifyPurchaseCallback callback = new VerifyPurchaseCallback(model, z);
                // Blocks until the bootstrap latch opens, because the RemoteKeys names used below
                // are only read after that. Its InterruptedException is what the catch rethrows
                // through sneakyThrow.
                AppBootstrap.readyLatch.await();
                AppBootstrap.getKeys();
                String tokenKey = RemoteKeys.TOKEN;
                ArgPair tokenPair = new ArgPair(tokenKey, token);
                AppBootstrap.getKeys();
                String purchaseTimeKey = RemoteKeys.PURCHASE_TIME;
                Long purchaseTimeValue = purchaseTime;
                ArgPair purchaseTimePair = new ArgPair(purchaseTimeKey, purchaseTimeValue);
                AppBootstrap.getKeys();
                String orderIdKey = RemoteKeys.ORDER_ID;
                ArgPair orderIdPair = new ArgPair(orderIdKey, orderId);
                AppBootstrap.getKeys();
                String productIdKey = RemoteKeys.PRODUCT_ID;
                ArgPair productIdPair = new ArgPair(productIdKey, product);
                AppBootstrap.getKeys();
                String packageNameKey = RemoteKeys.PACKAGE_NAME;
                String packageName = AppContext.getApplication().getPackageName();
                // Five parameters, each keyed by a name from RemoteKeys: token, purchase time,
                // order id, product id and this app's package name.
                Map params = MapUtils.mapOf(tokenPair, purchaseTimePair, orderIdPair, productIdPair,
                        new ArgPair(packageNameKey, packageName));
                AppBootstrap.getKeys();
                String functionName = RemoteKeys.VERIFY_FUNCTION;
                TaskCallback onDone = new TaskCallback(2, callback);
                // The cloud call runs with the signed-in user's session token, and onDone receives
                // the outcome on the main thread.
                ParseCloud.callFunctionInBackground(functionName, params, onDone);
            }
            if (z2) {
                buildItems();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a bit mask into the two flags. Bit 2 clear gives z = true, and bit 4 set gives z2 =
     * true. For example, 3 gives (false, false) and 5 gives (true, true).
     */
    public static void verifyPurchase$default(SubscriptionFragment subscriptionFragment, int i) {
        subscriptionFragment.verifyPurchase(null, (i & 2) == 0, (i & 4) != 0);
    }

    /**
     * Maps each ParseDevice to a Device holding its name and id, sorts the copies by name, and
     * replaces this fragment with ActivationFragment. That fragment gets the list inside
     * DeviceArgs under the "args" key. A null list becomes an empty one.
     */
    public final void showProductList() {
        Iterable devices = this.products;
        if (devices == null) {
            devices = CollectionsKt.emptyList();
        }
        // Presizes the list to the source size, or 10 when the Iterable is not a Collection.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (ParseDevice device : (Iterable<ParseDevice>) devices) {
            items.add(new Device(device.name, device.id));
        }
        List sortedCopy = CollectionUtils.sortedCopy(items, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((Device) a).name, ((Device) b).name));
        ActivationFragment detailsFragment = new ActivationFragment();
        DeviceArgs args = new DeviceArgs(sortedCopy);
        detailsFragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
        Dispatcher.replaceWith(getParentFragmentManager(), detailsFragment);
    }

    /**
     * One event of the view model's products (the back-end's answers); its handling is
     * UiActionLambda's kind 10, which the observer reaches through this method's name.
     */
    public final void processEvent(AbstractMarker5 event) {
        // Builds the handler that has the same name and signature as the one registered in
        // onViewCreated, then applies it to this event.
        new UiActionLambda(1, this, SubscriptionFragment.class, "processEvent",
                "processEvent(Lar/zalvilin/tv/unlock/ui/SubscriptionViewModel$Event;)V", 0, 0, 10).invoke(event);
    }

    /**
     * Updates fields only and does not redraw; the caller must run buildItems afterwards.
     */
    public final void handleParseError(ParseException e) {
        // Code 209 sends the user back to the sign-in step without setting any error text.
        if (e.getCode() == 209) {
            this.state = SubscriptionState.NO_ACCOUNT;
            return;
        }
        // Any other code becomes errorMessage, formatted from the exception message and its
        // numeric code.
        this.errorMessage = getString(R.string.str01e4, e.getMessage(), e.getCode());
    }

    /**
     * Rebuilds the description and the action list from state, then adds the progress note or the
     * error and replaces the shown actions. Each action's id is kept in timestamp and read back by
     * onActionClicked.
     */
    public final void buildItems() {
        ArrayList list = new ArrayList<>();
        String price = "?";
        String str;
        SubscriptionState nextState = this.state;
        if (nextState == null) {
            nextState = null;
        }
        // Branches follow the declaration order of SubscriptionState
        switch (nextState.ordinal()) {
            case 0: {
                String header;
                // When BillingManager has no value yet, "?" is shown and a query is started. Its
                // callback holds this fragment only through a WeakReference, so a pending query
                // does not keep a closed screen alive.
                if (FeatureFlags.isPurchaseEnabled()) {
                    boolean connecting = BillingManager.isConnecting;
                    String str4 = BillingManager.accountId;
                    if (str4.length() == 0) {
                        WeakReference weakReference3 = new WeakReference<>(this);
                        WeakCallback weakCallback3 = new WeakCallback(weakReference3, 1);
                        BillingManager.runWhenReady(false, new PurchaseQueryCallable(3, weakCallback3));
                        str4 = "?";
                    }
                    String str5 = BillingManager.appId;
                    if (str5.length() == 0) {
                        WeakReference weakReference4 = new WeakReference<>(this);
                        WeakCallback weakCallback4 = new WeakCallback(weakReference4, 0);
                        BillingManager.runWhenReady(false, new PurchaseQueryCallable(2, weakCallback4));
                    } else {
                        price = str5;
                    }
                    header = getString(R.string.str01f0, str4, price);
                } else {
                    header = getString(R.string.str01f1);
                }
                str = StringFormatter.format(header, "\n\n", getString(R.string.str01e9));
                String string15 = requireContext().getString(R.string.str001c);
                ActionDescriptor actionData = new ActionDescriptor();
                // timestamp is first set to -1 and then overwritten with the real id, 0 here. The
                // remaining fields are the same in every action this method builds, apart from id
                // and label.
                actionData.timestamp = -1L;
                new ArrayList<>();
                actionData.timestamp = 0L;
                actionData.label = string15;
                actionData.subtitle = null;
                actionData.title = null;
                actionData.hint = null;
                actionData.icon = null;
                actionData.actionType = 0;
                actionData.modifiers = 524289;
                actionData.dataType = 524289;
                actionData.priority = 1;
                actionData.inputType = 1;
                actionData.flags = 112;
                actionData.checkable = 0;
                list.add(actionData);
                String string16 = requireContext().getString(R.string.str0027);
                ActionDescriptor actionData2 = new ActionDescriptor();
                actionData2.timestamp = -1L;
                new ArrayList<>();
                actionData2.timestamp = 3L;
                actionData2.label = string16;
                actionData2.subtitle = null;
                actionData2.title = null;
                actionData2.hint = null;
                actionData2.icon = null;
                actionData2.actionType = 0;
                actionData2.modifiers = 524289;
                actionData2.dataType = 524289;
                actionData2.priority = 1;
                actionData2.inputType = 1;
                actionData2.flags = 112;
                actionData2.checkable = 0;
                list.add(actionData2);
                break;
            }
            // This step offers only the back action (id 3) with an empty description.
            case 1: {
                String string = requireContext().getString(R.string.str0027);
                ActionDescriptor actionData = new ActionDescriptor();
                actionData.timestamp = -1L;
                new ArrayList<>();
                actionData.timestamp = 3L;
                actionData.label = string;
                actionData.subtitle = null;
                actionData.title = null;
                actionData.hint = null;
                actionData.icon = null;
                actionData.actionType = 0;
                actionData.modifiers = 524289;
                actionData.dataType = 524289;
                actionData.priority = 1;
                actionData.inputType = 1;
                actionData.flags = 112;
                actionData.checkable = 0;
                list.add(actionData);
                str = "";
                break;
            }
            case 2: {
                // With purchasing on, the text shows the two billing values and the actions are
                // ids 100 and 101, which onActionClicked passes on as the true/false flag of
                // BillingTask. With purchasing off, one id-0 action appears instead.
                if (FeatureFlags.isPurchaseEnabled()) {
                    boolean connecting = BillingManager.isConnecting;
                    String str2 = BillingManager.accountId;
                    if (str2.length() == 0) {
                        WeakReference weakReference = new WeakReference<>(this);
                        WeakCallback weakCallback = new WeakCallback(weakReference, 1);
                        BillingManager.runWhenReady(false, new PurchaseQueryCallable(3, weakCallback));
                        str2 = "?";
                    }
                    String str3 = BillingManager.appId;
                    if (str3.length() == 0) {
                        WeakReference weakReference2 = new WeakReference<>(this);
                        WeakCallback weakCallback2 = new WeakCallback(weakReference2, 0);
                        BillingManager.runWhenReady(false, new PurchaseQueryCallable(2, weakCallback2));
                    } else {
                        price = str3;
                    }
                    str = getString(R.string.str01f0, str2, price) + "\n\n" + getString(R.string.str01ea) + "\n\n"
                            + getString(R.string.str01e6) + "\nhttps://play.google.com/store/account/subscriptions";
                    // The label of action 100 is formatted from the same first BillingManager
                    // value as the header, so both show "?" while it is loading.
                    String formatString = getString(R.string.str01f3, str2);
                    ActionDescriptor subscribeAction = new ActionDescriptor();
                    subscribeAction.timestamp = -1L;
                    new ArrayList<>();
                    subscribeAction.timestamp = 100L;
                    subscribeAction.label = formatString;
                    subscribeAction.subtitle = null;
                    subscribeAction.title = null;
                    subscribeAction.hint = null;
                    subscribeAction.icon = null;
                    subscribeAction.actionType = 0;
                    subscribeAction.modifiers = 524289;
                    subscribeAction.dataType = 524289;
                    subscribeAction.priority = 1;
                    subscribeAction.inputType = 1;
                    subscribeAction.flags = 112;
                    subscribeAction.checkable = 0;
                    list.add(subscribeAction);
                    String formatString2 = getString(R.string.str01ec, price);
                    ActionDescriptor secondAction = new ActionDescriptor();
                    secondAction.timestamp = -1L;
                    new ArrayList<>();
                    secondAction.timestamp = 101L;
                    secondAction.label = formatString2;
                    secondAction.subtitle = null;
                    secondAction.title = null;
                    secondAction.hint = null;
                    secondAction.icon = null;
                    secondAction.actionType = 0;
                    secondAction.modifiers = 524289;
                    secondAction.dataType = 524289;
                    secondAction.priority = 1;
                    secondAction.inputType = 1;
                    secondAction.flags = 112;
                    secondAction.checkable = 0;
                    list.add(secondAction);
                } else {
                    str = StringFormatter.format(getString(R.string.str01f1), "\n\n", getString(R.string.str01eb));
                    String string8 = requireContext().getString(R.string.str0193);
                    ActionDescriptor accountAction = new ActionDescriptor();
                    accountAction.timestamp = -1L;
                    new ArrayList<>();
                    accountAction.timestamp = 0L;
                    accountAction.label = string8;
                    accountAction.subtitle = null;
                    accountAction.title = null;
                    accountAction.hint = null;
                    accountAction.icon = null;
                    accountAction.actionType = 0;
                    accountAction.modifiers = 524289;
                    accountAction.dataType = 524289;
                    accountAction.priority = 1;
                    accountAction.inputType = 1;
                    accountAction.flags = 112;
                    accountAction.checkable = 0;
                    list.add(accountAction);
                }
                // Reload (102) and back (3) are added in this step whether or not purchasing is
                // enabled.
                String string11 = requireContext().getString(R.string.str010c);
                ActionDescriptor reloadAction = new ActionDescriptor();
                reloadAction.timestamp = -1L;
                new ArrayList<>();
                reloadAction.timestamp = 102L;
                reloadAction.label = string11;
                reloadAction.subtitle = null;
                reloadAction.title = null;
                reloadAction.hint = null;
                reloadAction.icon = null;
                reloadAction.actionType = 0;
                reloadAction.modifiers = 524289;
                reloadAction.dataType = 524289;
                reloadAction.priority = 1;
                reloadAction.inputType = 1;
                reloadAction.flags = 112;
                reloadAction.checkable = 0;
                list.add(reloadAction);
                String string12 = requireContext().getString(R.string.str0027);
                ActionDescriptor backAction = new ActionDescriptor();
                backAction.timestamp = -1L;
                new ArrayList<>();
                backAction.timestamp = 3L;
                backAction.label = string12;
                backAction.subtitle = null;
                backAction.title = null;
                backAction.hint = null;
                backAction.icon = null;
                backAction.actionType = 0;
                backAction.modifiers = 524289;
                backAction.dataType = 524289;
                backAction.priority = 1;
                backAction.inputType = 1;
                backAction.flags = 112;
                backAction.checkable = 0;
                list.add(backAction);
                break;
            }
            case 3: {
                String message = getString(R.string.str01e8);
                String accountLabel = getString(R.string.str001c);
                ParseUser user = ParseUser.getCurrentUser();
                // Shows the email field of the signed-in Parse user under the account label.
                str = message + "\n\n" + accountLabel + ": " + (user != null ? user.getString("email") : null);
                String string = requireContext().getString(R.string.str0193);
                ActionDescriptor accountAction = new ActionDescriptor();
                accountAction.timestamp = -1L;
                new ArrayList<>();
                accountAction.timestamp = 0L;
                accountAction.label = string;
                accountAction.subtitle = null;
                accountAction.title = null;
                accountAction.hint = null;
                accountAction.icon = null;
                accountAction.actionType = 0;
                accountAction.modifiers = 524289;
                accountAction.dataType = 524289;
                accountAction.priority = 1;
                accountAction.inputType = 1;
                accountAction.flags = 112;
                accountAction.checkable = 0;
                list.add(accountAction);
                String string2 = requireContext().getString(R.string.str010c);
                ActionDescriptor reloadAction = new ActionDescriptor();
                reloadAction.timestamp = -1L;
                new ArrayList<>();
                reloadAction.timestamp = 102L;
                reloadAction.label = string2;
                reloadAction.subtitle = null;
                reloadAction.title = null;
                reloadAction.hint = null;
                reloadAction.icon = null;
                reloadAction.actionType = 0;
                reloadAction.modifiers = 524289;
                reloadAction.dataType = 524289;
                reloadAction.priority = 1;
                reloadAction.inputType = 1;
                reloadAction.flags = 112;
                reloadAction.checkable = 0;
                list.add(reloadAction);
                String string3 = requireContext().getString(R.string.str0027);
                ActionDescriptor backAction = new ActionDescriptor();
                backAction.timestamp = -1L;
                new ArrayList<>();
                backAction.timestamp = 3L;
                backAction.label = string3;
                backAction.subtitle = null;
                backAction.title = null;
                backAction.hint = null;
                backAction.icon = null;
                backAction.actionType = 0;
                backAction.modifiers = 524289;
                backAction.dataType = 524289;
                backAction.priority = 1;
                backAction.inputType = 1;
                backAction.flags = 112;
                backAction.checkable = 0;
                list.add(backAction);
                break;
            }
            case 4: {
                str = getString(R.string.str01ef);
                String string5 = requireContext().getString(R.string.str0027);
                ActionDescriptor backAction = new ActionDescriptor();
                backAction.timestamp = -1L;
                new ArrayList<>();
                backAction.timestamp = 3L;
                backAction.label = string5;
                backAction.subtitle = null;
                backAction.title = null;
                backAction.hint = null;
                backAction.icon = null;
                backAction.actionType = 0;
                backAction.modifiers = 524289;
                backAction.dataType = 524289;
                backAction.priority = 1;
                backAction.inputType = 1;
                backAction.flags = 112;
                backAction.checkable = 0;
                list.add(backAction);
                break;
            }
            // An unknown ordinal is reported and the method returns before touching the view, so
            // the previous actions stay on screen.
            default:
                ErrorHandler.reportUnknownState();
                return;
        }
        // The progress note takes priority. The error text is shown only when nothing is running,
        // so a stale error is hidden during a retry.
        if (this.inProgress) {
            String string17 = getString(R.string.str01d6);
            str = StringFormatter.format(str, "\n\n", string17);
        } else if (this.errorMessage.length() > 0) {
            str = StringFormatter.format(str, "\n\n", this.errorMessage);
        }
        // The description view can be null, for example before the guidance view exists, so both
        // updates are skipped in that case.
        TextView bindAction = views.getDescriptionView();
        if (bindAction != null) {
            bindAction.setText(str);
        }
        TextView bindAction2 = views.getDescriptionView();
        if (bindAction2 != null) {
            // Removes the line limit so the multi-paragraph description is not cut off.
            bindAction2.setMaxLines(Integer.MAX_VALUE);
        }
        // Every action gets setChecked(!inProgress), so all of them change together when a request
        // starts or ends.
        for (Object item : list) {
            ((ActionDescriptor) item).setChecked(!this.inProgress);
        }
        // Clears any pending selection before the new list replaces the old one.
        itemState.pendingSelection = null;
        setActions(list);
        // Starts the fade-in while a request is pending, and otherwise cancels any background fade
        // left over from earlier.
        if (this.inProgress) {
            startFadeIn();
            return;
        }
        cancelBackgroundFade();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getString(R.string.str01ee), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0149, this));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this cast is not checked at run time, so the original throwable
        // leaves unchanged. The method never returns, and its return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
