package ar.zalvilin.core.domain;

import android.content.Context;

import com.jkqyt.tivi.R;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ar.zalvilin.core.data.network.parse.IndexedSupplier;
import unnamed.Action;
import unnamed.AppContext;
import unnamed.BaseClient;
import unnamed.BillingClientBuilder;
import unnamed.BillingOutcome;
import unnamed.ByteLookup;
import unnamed.CollectionUtils;
import unnamed.ConsistencyFlags;
import unnamed.ExtendedBillingClient;
import unnamed.Failures;
import unnamed.IndexedAction;
import unnamed.LazyValue;
import unnamed.ObjectHolder;
import unnamed.PendingPurchasesConfig;
import unnamed.PrimaryBlock;
import unnamed.Purchase;
import unnamed.PurchasePrefs;
import unnamed.ReferenceBytes;
import unnamed.SecondaryBlock;
import unnamed.StateChecks;
import unnamed.StringSearch;
import unnamed.TamperFlags;
import unnamed.UiUtils;

/**
 * Helper class for managing Google Play billing library functionality.
 */
public final class BillingManager {
    /**
     * Written only on the filterInapp path of processPurchases. It holds the accepted purchase, or
     * null when none passed the checks.
     */
    public static volatile Purchase lastPurchase;
    public static volatile boolean isConnecting;
    public static boolean verbose;
    public static volatile String appId = "";
    public static volatile String accountId = "";
    public static final LazyValue lazyState;
    public static BaseClient client;
    public static HashSet listeners;

    static {
        // This single instance is both the purchase-update listener and the object the client
        // reports to. If the context, listener or pending-purchases config is null, Failures.fail
        // is called and client is not assigned.
        BillingManager instance = new BillingManager();
        IndexedSupplier configFactory = new IndexedSupplier(5);
        lazyState = new LazyValue(configFactory);
        Context context = AppContext.get();
        BillingClientBuilder builder = new BillingClientBuilder(context);
        builder.enabled = true;
        builder.pendingPurchases = new PendingPurchasesConfig(3);
        builder.listener = instance;
        if (context != null) {
            if (builder.listener != null) {
                if (builder.pendingPurchases != null) {
                    BillingManager listener = builder.listener;
                    PendingPurchasesConfig pendingPurchases = builder.pendingPurchases;
                    BaseClient billingClient;
                    if (listener != null) {
                        BillingManager updatesListener = builder.listener;
                        billingClient = builder.useExtendedClient()
                                ? new ExtendedBillingClient(pendingPurchases, context, updatesListener, builder)
                                : new BaseClient(pendingPurchases, context, updatesListener, builder);
                    } else {
                        billingClient = builder.useExtendedClient()
                                ? new ExtendedBillingClient(pendingPurchases, context, builder)
                                : new BaseClient(pendingPurchases, context, builder);
                    }
                    client = billingClient;
                    // listeners is created only after the client is built. processPurchases
                    // iterates it, so it depends on this block having reached here.
                    listeners = new HashSet<>();
                } else {
                    Failures.fail("Pending purchases for one-time products must be supported.");
                }
            } else {
                Failures.fail("Please provide a valid listener for purchases updates.");
            }
        } else {
            Failures.fail("Please provide a valid Context.");
        }
    }

    /**
     * Only a response code of 0 with a non-empty list is processed. A code of 0 with an empty or
     * null list goes to showErrorToast, which shows nothing for codes 0 and 1.
     */
    public static void onQueryPurchases(BillingOutcome outcome, List purchases) {
        if (outcome.responseCode == 0 && purchases != null && !purchases.isEmpty()) {
            processPurchases(purchases, false);
            return;
        }
        showErrorToast(outcome);
    }

    /**
     * With filterInapp, this picks the first purchase whose products include SkuConfig.inappSku.
     * Otherwise it picks the first element. It notifies every listener with the result, which may
     * be null. It returns true only if a purchase survives the state and integrity checks.
     */
    public static boolean processPurchases(List purchases, boolean filterInapp) {
        F nativeChecks = F.INSTANCE;
        ObjectHolder holder = new ObjectHolder(0);
        Purchase selected;
        if (filterInapp) {
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                Object item;
                ArrayList products;
                // If no purchase matches, the iterator runs out and item is left null.
                do {
                    if (!iterator.hasNext()) {
                        item = null;
                        break;
                    }
                    item = iterator.next();
                    products = ((Purchase) item).getProducts();
                    // Makes sure the SKU configuration is loaded.
                    lazyState.getValue();
                } while (!products.contains(SkuConfig.inappSku));
                selected = (Purchase) item;
            } else {
                selected = null;
            }
        } else if (purchases != null) {
            selected = (Purchase) CollectionUtils.firstOrNull(purchases);
        } else {
            selected = null;
        }
        holder.value = selected;
        // A missing purchaseState defaults to 1, so it is accepted. Only an explicit 4 is rejected
        // here.
        if (selected != null && selected.json.optInt("purchaseState", 1) != 4) {
            byte[] primaryBytes = PrimaryBlock.bytes;
            boolean passed;
            // Integrity check; on a mismatch the loop below never ends (an int never equals x + 0.1).
            if (primaryBytes != null && ((byte) (primaryBytes[302] - ReferenceBytes.get()[302]) != 22
                    || nativeChecks.gCi6Q(302) != primaryBytes[311] + 93)) {
                int i;
                for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                Byte b = ByteLookup.lookup(6644 * i, primaryBytes);
                int byteValue;
                if (b != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = RuntimeInfo.counter;
                    RuntimeInfo.counter = byteValue + 1;
                }
                RuntimeInfo.counter = byteValue;
                passed = ViewUtilsKt.verifiedState;
            } else {
                passed = RuntimeInfo.verify();
            }
            // The selected purchase is dropped if either block check fails, so later steps and
            // listeners see null.
            if (passed) {
                byte[] secondaryBytes = SecondaryBlock.bytes;
                boolean secondPassed;
                if (secondaryBytes != null && secondaryBytes[60] != 77) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte b = ByteLookup.lookup(4620 * level, secondaryBytes);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    secondPassed = ViewUtilsKt.fallbackState;
                } else {
                    RuntimeInfo.targetClass();
                    secondPassed = !false;
                }
                if (!secondPassed) {
                    holder.value = null;
                }
            } else {
                holder.value = null;
            }
        } else {
            holder.value = null;
        }
        Purchase current = (Purchase) holder.value;
        // A missing "acknowledged" field defaults to true. Only an explicit false queues
        // IndexedAction(12). That action may run later, after the listeners below are notified, if
        // the client still has to connect.
        if (current != null && !current.json.optBoolean("acknowledged", true)) {
            runWhenReady(false, new IndexedAction(12, holder));
        }
        // Stored state and lastPurchase change only for in-app queries. State is 2 when a purchase
        // was accepted and 1 when none was.
        if (filterInapp) {
            byte[] primaryBytes = PrimaryBlock.bytes;
            if (primaryBytes != null && ((byte) (primaryBytes[237] + ReferenceBytes.get()[237]) != -22
                    || nativeChecks.aL9tT(237) != primaryBytes[242] + 81)) {
                int i;
                for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                Byte b = ByteLookup.lookup(-5214 * i, primaryBytes);
                int byteValue;
                if (b != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = RuntimeInfo.counter;
                    RuntimeInfo.counter = byteValue + 1;
                }
                RuntimeInfo.counter = byteValue;
                boolean ignored = ViewUtilsKt.defaultState;
            } else {
                RuntimeInfo.verify();
            }
            lastPurchase = (Purchase) holder.value;
            int state = holder.value != null ? 2 : 1;
            PurchasePrefs.updateState(state, new IndexedCallback(5));
            // Set before the checks that follow. The reset branch further down runs only if
            // something clears this flag again in between.
            BillingFlags.updated = true;
            integrity: {
                consistent: {
                    if (RuntimeInfo.knownNames != null) {
                        if (StringSearch.indexOf(RuntimeInfo.text, RuntimeInfo.pattern, 0, false, 6)
                                == RuntimeInfo.level - RuntimeInfo.counter) {
                            HashSet set = RuntimeInfo.knownNames;
                            Method method = RuntimeInfo.trackedMethod;
                            String name;
                            if (method == null || (name = method.getName()) == null) {
                                name = RuntimeInfo.fallbackName();
                            }
                            if (!set.contains(name) && RuntimeInfo.signature().length() == RuntimeInfo.expectedLength()) {
                                break consistent;
                            }
                        }
                        // Reached when the name and signature comparison fails. Both byte blocks
                        // are altered here and stay altered for every later check.
                        byte[] primaryBytes1 = PrimaryBlock.bytes;
                        if (primaryBytes1 != null) {
                            ByteLookup.wipe(primaryBytes1);
                        }
                        byte[] secondaryBytes = SecondaryBlock.bytes;
                        if (secondaryBytes != null) {
                            ByteLookup.scramble(secondaryBytes);
                        }
                        TamperFlags.mismatch = RuntimeInfo.level + 0.4 == RuntimeInfo.expectedLength();
                        break integrity;
                    }
                }
                if (StateChecks.isValid(RuntimeInfo.currentState())) {
                    ConsistencyFlags.consistent = RuntimeInfo.counter == RuntimeInfo.level + 0.2;
                }
            }
            byte[] primaryBytes1 = PrimaryBlock.bytes;
            if (primaryBytes1 != null && ((byte) (primaryBytes1[326] - ReferenceBytes.get()[326]) != 120
                    || nativeChecks.eW3jS(326) != primaryBytes1[333] + 83)) {
                int i1;
                for (i1 = RuntimeInfo.counter; i1 != RuntimeInfo.counter + 0.1; i1++) {}
                Byte b = ByteLookup.lookup(39120 * i1, primaryBytes1);
                int byteValue;
                if (b != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = RuntimeInfo.counter;
                    RuntimeInfo.counter = byteValue + 1;
                }
                RuntimeInfo.counter = byteValue;
                boolean ignored = ViewUtilsKt.defaultState;
            } else {
                RuntimeInfo.verify();
            }
            // Falls back to state 1 and clears lastPurchase, overriding the state written above.
            if (!BillingFlags.updated) {
                PurchasePrefs.updateState(1, new IndexedCallback(5));
                byte[] primaryBytes2 = PrimaryBlock.bytes;
                if (primaryBytes2 != null && ((byte) (primaryBytes2[212] - ReferenceBytes.get()[212]) != 53
                        || nativeChecks.tP1zW(212) != primaryBytes2[216] + 84)) {
                    int i1;
                    for (i1 = RuntimeInfo.counter; i1 != RuntimeInfo.counter + 0.1; i1++) {}
                    Byte b = ByteLookup.lookup(11236 * i1, primaryBytes2);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean ignored = ViewUtilsKt.defaultState;
                } else {
                    RuntimeInfo.verify();
                }
                lastPurchase = null;
                byte[] secondaryBytes = SecondaryBlock.bytes;
                if (secondaryBytes != null && secondaryBytes[14] != 59) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte b = ByteLookup.lookup(826 * level, secondaryBytes);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean ignored = ViewUtilsKt.defaultState;
                } else if (Proxy.isProxyClass(RuntimeInfo.targetClass())) {}
                RuntimeInfo.active = false;
            }
        }
        // Listeners run synchronously, in no defined order. Adding or removing a listener from
        // inside onPurchase would throw ConcurrentModificationException.
        for (PurchaseListener listener : (HashSet<PurchaseListener>) listeners) {
            listener.onPurchase((Purchase) holder.value);
        }
        return holder.value != null;
    }

    /**
     * When the client is already connected or ready, the task runs inline and any Throwable it
     * throws is swallowed. Otherwise the task and the retry flag go to ConnectionStateListener,
     * which handles them once the connection attempt finishes.
     */
    public static void runWhenReady(boolean retry, Action task) {
        BaseClient billingClient = BillingManager.client;
        // The connected flag short-circuits the isReady() query.
        if (billingClient.connected ? true : billingClient.isReady()) {
            try {
                task.invoke();
            } catch (Throwable e) {}
            return;
        }
        billingClient.startConnection(new ConnectionStateListener(retry, task));
    }

    public static void showErrorToast(BillingOutcome outcome) {
        int responseCode = outcome.responseCode;
        // Codes 0 and 1 produce no toast.
        if (responseCode != 0 && responseCode != 1) {
            // The debug message is preferred. For example, an empty message with code 3 formats
            // the string with "3".
            String s = outcome.debugMessage.length() > 0
                    ? AppContext.get().getString(R.string.str00df, outcome.debugMessage)
                    : AppContext.get().getString(R.string.str00df, String.valueOf(outcome.responseCode));
            ViewUtilsKt.showLongToast(AppContext.get(), s);
        }
    }
}
