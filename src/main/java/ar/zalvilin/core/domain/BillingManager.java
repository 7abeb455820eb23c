/*
 * Keeps one BillingClient, built when the class loads, whose purchase updates and query answers
 * both reach onQueryPurchases. A successful non-empty answer goes to processPurchases, and
 * anything else goes to showErrorToast. processPurchases picks one purchase and drops it if it is
 * pending or fails the RuntimeInfo and NativeBridge byte checks. An unacknowledged survivor gets
 * IndexedAction(12) through runWhenReady. With filterInapp the survivor is also stored in
 * lastPurchase and PurchasePrefs, and every registered listener then receives it. runWhenReady
 * runs a task at once when the client is ready, and otherwise hands it to a
 * ConnectionStateListener while the connection starts.
 */
package ar.zalvilin.core.domain;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jkqyt.tivi.R;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ar.zalvilin.core.data.network.parse.IndexedSupplier;
import kotlin.jvm.internal.Ref;

import unnamed.AppContext;
import unnamed.ByteLookup;
import unnamed.CollectionUtils;
import unnamed.ConsistencyFlags;
import unnamed.IndexedAction;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.NativeBridge;
import unnamed.ObjectProvider;
import unnamed.PurchasePrefs;
import unnamed.ReferenceData;
import unnamed.StringFormatter;
import unnamed.TamperFlags;
import unnamed.TextUtils2;
import unnamed.ViewUtilsKt;

/**
 * Helper class for managing Google Play billing library functionality.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Written only on the filterInapp path: the surviving purchase or null, and cleared again if
     * BillingFlags.updated reads false later in that path.
     */
    public static volatile Purchase lastPurchase;
    public static volatile boolean isConnecting;
    public static boolean verbose;
    public static volatile String appId = "";
    public static volatile String accountId = "";
    /**
     * Built once in the static block from IndexedSupplier(5); processPurchases reads it before
     * comparing products against SkuConfig.inappSku.
     */
    public static final LazyValue lazyState;
    /**
     * Shared by runWhenReady for every queued task; it is assigned once, in the static block.
     */
    public static BillingClient client;
    /**
     * Raw set whose entries are cast to PurchaseListener when notified, so each entry must
     * implement it.
     */
    public static HashSet listeners;

    static {
        // This single instance is both the purchase-update listener and the object the client
        // reports to.
        BillingManager instance = new BillingManager();
        IndexedSupplier configFactory = new IndexedSupplier(5);
        lazyState = LazyFactory.create(1, configFactory);
        Context context = AppContext.get();
        // The library's builder throws for a null context, and then client is not assigned.
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        // Pending-purchase support is switched on for one-time products, so such purchases can
        // arrive in state PENDING, which processPurchases then drops.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(instance);
        client = builder.build();
        listeners = new HashSet<>();
    }

    /** The library reports each purchase update here, as it reports a query's answer. */
    @Override
    public void onPurchasesUpdated(BillingResult outcome, List<Purchase> purchases) {
        onQueryPurchases(outcome, purchases);
    }

    /**
     * Only response code 0 with a non-empty list is processed, with filterInapp false, so the
     * first purchase is chosen. Code 0 with an empty or null list goes to showErrorToast, which
     * shows nothing for code 0.
     */
    public static void onQueryPurchases(BillingResult outcome, List purchases) {
        if (outcome.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
            processPurchases(purchases, false);
            return;
        }
        showErrorToast(outcome);
    }

    /**
     * Returns true only when a purchase survives selection, the pending test and both byte checks.
     * For example, a list whose only purchase is PENDING returns false, and each listener receives
     * null.
     */
    public static boolean processPurchases(List purchases, boolean filterInapp) {
        F nativeChecks = F.INSTANCE;
        Ref.ObjectRef holder = new Ref.ObjectRef();
        Purchase selected;
        // Walks the list and stops at the first purchase whose products contain
        // SkuConfig.inappSku. When none matches, the iterator runs out and the selection is null.
        if (filterInapp) {
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                Object item;
                List products;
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
            // Without filtering, the first element of the list is taken.
            selected = (Purchase) CollectionUtils.firstOrNull(purchases);
        } else {
            selected = null;
        }
        // The same holder is passed to IndexedAction(12), so that action reads the element as it
        // stands when it runs, not as it stood when it was queued.
        holder.element = selected;
        // Only a pending purchase is rejected here.
        if (selected != null && selected.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            byte[] primaryBytes = RuntimeInfo.cachedBlockG;
            boolean passed;
            // Integrity check; on a mismatch the loop below never ends (an int never equals x + 0.1).
            if (primaryBytes != null && ((byte) (primaryBytes[302] - ReferenceData.getBytes()[302]) != 22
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
                // When the cached block is null or both byte comparisons hold, the result comes
                // from RuntimeInfo.verify().
                passed = RuntimeInfo.verify();
            }
            // A second test against NativeBridge.cachedBufferE. When that buffer is null or the
            // byte test holds, RuntimeInfo.targetClass() is called and the purchase is kept.
            // Failing either test clears the selection, so neither the queued action nor the
            // listeners see it.
            if (passed) {
                byte[] secondaryBytes = NativeBridge.cachedBufferE;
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
                    holder.element = null;
                }
            } else {
                holder.element = null;
            }
        } else {
            holder.element = null;
        }
        Purchase current = (Purchase) holder.element;
        // Only a purchase not yet acknowledged queues IndexedAction(12). That action may run later,
        // after the listeners below are notified, if the client still has to connect.
        if (current != null && !current.isAcknowledged()) {
            // Passes retry as false, so the action runs now on a ready client, or runs after
            // ConnectionStateListener connects.
            runWhenReady(false, new IndexedAction(12, holder));
        }
        // The state bookkeeping below runs only on the filtered path. A call from onQueryPurchases
        // skips straight to notifying listeners.
        if (filterInapp) {
            byte[] primaryBytes = RuntimeInfo.cachedBlockG;
            if (primaryBytes != null && ((byte) (primaryBytes[237] + ReferenceData.getBytes()[237]) != -22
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
            lastPurchase = (Purchase) holder.element;
            // 2 when a purchase survived and 1 otherwise. For example, a purchased item holding
            // inappSku that passes both checks stores 2.
            int state = holder.element != null ? 2 : 1;
            PurchasePrefs.updateState(state, new IndexedCallback(5));
            BillingFlags.updated = true;
            // break consistent goes on to the StringFormatter check at the end of the block. break
            // integrity skips it. A null knownNames also reaches the StringFormatter check.
            integrity: {
                consistent: {
                    if (RuntimeInfo.knownNames != null) {
                        // The block is left by break consistent only when the found index equals
                        // level minus counter, the tracked method name is not in knownNames, and
                        // the signature has the expected length. Any other outcome wipes and
                        // scrambles both cached buffers and sets TamperFlags.mismatch.
                        if (TextUtils2.findIndex(RuntimeInfo.text, RuntimeInfo.pattern, 0, false, 6)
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
                        byte[] primaryBytes1 = RuntimeInfo.cachedBlockG;
                        if (primaryBytes1 != null) {
                            ByteLookup.wipe(primaryBytes1);
                        }
                        byte[] secondaryBytes = NativeBridge.cachedBufferE;
                        if (secondaryBytes != null) {
                            ByteLookup.scramble(secondaryBytes);
                        }
                        TamperFlags.mismatch = RuntimeInfo.level + 0.4 == RuntimeInfo.expectedLength();
                        break integrity;
                    }
                }
                if (StringFormatter.check(RuntimeInfo.getDelegateClass())) {
                    ConsistencyFlags.consistent = RuntimeInfo.counter == RuntimeInfo.level + 0.2;
                }
            }
            byte[] primaryBytes1 = RuntimeInfo.cachedBlockG;
            if (primaryBytes1 != null && ((byte) (primaryBytes1[326] - ReferenceData.getBytes()[326]) != 120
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
            // If the flag set above reads false here, the stored state is reset to 1, lastPurchase
            // is cleared and RuntimeInfo.active is turned off.
            if (!BillingFlags.updated) {
                PurchasePrefs.updateState(1, new IndexedCallback(5));
                byte[] primaryBytes2 = RuntimeInfo.cachedBlockG;
                if (primaryBytes2 != null && ((byte) (primaryBytes2[212] - ReferenceData.getBytes()[212]) != 53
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
                byte[] secondaryBytes = NativeBridge.cachedBufferE;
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
        // Runs on both paths and after any IndexedAction(12) that ran at once. Listeners receive
        // null when nothing survived.
        for (PurchaseListener listener : (HashSet<PurchaseListener>) listeners) {
            listener.onPurchase((Purchase) holder.element);
        }
        return holder.element != null;
    }

    /**
     * A ready client runs the task on the calling thread and discards any Throwable it throws.
     * Otherwise the task and the retry flag go to ConnectionStateListener, and startConnection
     * returns before the task runs.
     */
    public static void runWhenReady(boolean retry, ObjectProvider task) {
        BillingClient billingClient = BillingManager.client;
        if (billingClient.isReady()) {
            try {
                task.getData();
            } catch (Throwable e) {}
            return;
        }
        billingClient.startConnection(new ConnectionStateListener(retry, task));
    }

    public static void showErrorToast(BillingResult outcome) {
        int responseCode = outcome.getResponseCode();
        // Codes 0 (OK) and 1 (user cancelled) show nothing. Any other code shows the debug message
        // in R.string.str00df, or the numeric code when that message is empty, so code 3 with an
        // empty message shows "3" in the format.
        if (responseCode != 0 && responseCode != 1) {
            String s = outcome.getDebugMessage().length() > 0
                    ? AppContext.get().getString(R.string.str00df, outcome.getDebugMessage())
                    : AppContext.get().getString(R.string.str00df, String.valueOf(outcome.getResponseCode()));
            ViewUtilsKt.showLongToast(AppContext.get(), s);
        }
    }
}
