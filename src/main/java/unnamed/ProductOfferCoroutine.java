/*
 * Runs one of two suspend-style bodies, picked by variant, which is fixed by the constructor that
 * built the object. Variant 0 takes an AppDatabase receiver, runs a prepared SQL query with a flag
 * and a list of numbers as arguments, and maps each row to a ChannelForTvGuide. Variant 1 takes a
 * CoroutineScope receiver and starts a Play Billing purchase flow from a product query result.
 * invoke calls create to get a fresh copy that holds the receiver, then runs invokeSuspend on that
 * copy, which reads the receiver and the captured fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.domain.BillingManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ProductOfferCoroutine extends BaseItem implements SuspendFunction2 {
    /**
     * Picks the branch in invoke, invokeSuspend and create: the query constructor sets 0 and the
     * billing constructor sets 1, and every non-zero value takes the billing branch.
     */
    public final int variant;
    /**
     * Only create assigns this, on the fresh copy; invokeSuspend casts it to AppDatabase or
     * CoroutineScope, so it must be set before invokeSuspend runs.
     */
    public Object receiver;
    /**
     * Variant 0 binds this as query parameter 1; variant 1 reads subscription offers when it is
     * true and one-time purchase offers when it is false.
     */
    public final boolean flag;
    /**
     * Holds the SQL string in variant 0 and the BillingResult in variant 1.
     */
    public final Object queryOrResult;
    /**
     * Holds the numeric query arguments in variant 0 and the queried ProductDetails in variant 1.
     */
    public final Object paramsOrOffer;
    /**
     * Holds a ChannelDao in variant 0, which create passes on unchanged, and in variant 1 the
     * HostActivity that launches the billing flow.
     */
    public final Object daoOrActivity;

    public ProductOfferCoroutine(String str, boolean z, List list, ChannelDao dao, Continuation emitter) {
        super(2, emitter);
        this.variant = 0;
        this.queryOrResult = str;
        this.flag = z;
        this.paramsOrOffer = list;
        this.daoOrActivity = dao;
    }

    public ProductOfferCoroutine(BillingResult billingParams, List<ProductDetails> offerParams, boolean z, HostActivity hostActivity, Continuation emitter) {
        super(2, emitter);
        this.variant = 1;
        this.queryOrResult = billingParams;
        this.paramsOrOffer = offerParams;
        this.flag = z;
        this.daoOrActivity = hostActivity;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches call create first, so the receiver is set on a new instance and this
        // instance's own receiver is left as it was.
        int kind = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                AppDatabase appDatabase = (AppDatabase) obj;
                Continuation create = create((Continuation) obj2, appDatabase);
                ProductOfferCoroutine productOfferCoroutine = (ProductOfferCoroutine) create;
                // Returns whatever invokeSuspend returns, which here is the list of channels built
                // from the query.
                return productOfferCoroutine.invokeSuspend(unit);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation create2 = create((Continuation) obj2, coroutineScope);
                ProductOfferCoroutine productOfferCoroutine2 = (ProductOfferCoroutine) create2;
                // Discards the billing body's result and returns Unit, which is also all that body
                // returns.
                productOfferCoroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                AppDatabase database = (AppDatabase) this.receiver;
                // Rethrows if the resumed value carries a failure, before any SQL is compiled.
                ResultKt.throwOnFailure(result);
                String sql = (String) this.queryOrResult;
                SqlStatement statement = database.compileStatement(sql);
                // The finally block closes the statement on every exit, including the
                // IllegalStateException thrown for a null priority.
                try {
                    boolean z = this.flag;
                    // The flag is bound to parameter 1 as 1 or 0, and the list values follow from
                    // parameter 2; flag true with list [5, 9] binds 1, 5 and 9 to parameters 1, 2
                    // and 3.
                    statement.bindLong(z ? 1L : 0L, 1);
                    Iterator it = ((List) this.paramsOrOffer).iterator();
                    int paramIndex = 2;
                    while (it.hasNext()) {
                        long api = ((Number) it.next()).longValue();
                        statement.bindLong(api, paramIndex);
                        paramIndex++;
                    }
                    ArrayList channels = new ArrayList();
                    // Each row becomes one ChannelForTvGuide; columns 0 to 28 are read by fixed
                    // position, so the query must select them in this order.
                    while (statement.moveToNext()) {
                        long id = statement.getLong(0);
                        long channelId = statement.getLong(1);
                        String name = statement.getString(2);
                        // Nullable columns are checked with isNull and stay null when empty, while
                        // the non-null ones, such as 4, 13 and 20, are read directly and narrowed
                        // to int.
                        Integer epgTvgShiftValue = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                        int epgShiftValue = (int) statement.getLong(4);
                        Integer catchupTypeInt = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        CatchupType catchupType = Converters.toCatchupType(catchupTypeInt);
                        Integer playlistUserCatchupHours = statement.isNull(6) ? null : Integer.valueOf((int) statement.getLong(6));
                        Integer playlistUserCatchupTypeInt = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                        CatchupType playlistUserCatchupType = Converters.toCatchupType(playlistUserCatchupTypeInt);
                        Integer xtreamStreamId = statement.isNull(8) ? null : Integer.valueOf((int) statement.getLong(8));
                        String tvgName = statement.getString(9);
                        String userLogoUrl = statement.isNull(10) ? null : statement.getString(10);
                        Integer tvgRec = statement.isNull(11) ? null : Integer.valueOf((int) statement.getLong(11));
                        Integer tvgRecEvents = statement.isNull(12) ? null : Integer.valueOf((int) statement.getLong(12));
                        int streamVariantCount = (int) statement.getLong(13);
                        Long lastWatchedTimeMillis = statement.isNull(14) ? null : Long.valueOf(statement.getLong(14));
                        Integer tvgTvgShift = statement.isNull(15) ? null : Integer.valueOf((int) statement.getLong(15));
                        Integer playlistTvgTvgShift = statement.isNull(16) ? null : Integer.valueOf((int) statement.getLong(16));
                        Integer playlistCatchupHours = statement.isNull(17) ? null : Integer.valueOf((int) statement.getLong(17));
                        Integer playlistEpgTvgShift = statement.isNull(18) ? null : Integer.valueOf((int) statement.getLong(18));
                        Integer playlistCatchupTypeInt = statement.isNull(19) ? null : Integer.valueOf((int) statement.getLong(19));
                        int userId = (int) statement.getLong(20);
                        Integer groupId = statement.isNull(21) ? null : Integer.valueOf((int) statement.getLong(21));
                        // Flag columns map 0 to false and any other value to true.
                        boolean isHidden = ((int) statement.getLong(22)) != 0;
                        boolean isLocked = ((int) statement.getLong(23)) != 0;
                        Integer isFavInt = statement.isNull(24) ? null : Integer.valueOf((int) statement.getLong(24));
                        // Column 24 is a nullable flag: null stays null, 0 gives false and any
                        // other value gives true; column 28 below is read the same way.
                        Boolean hasEpg = isFavInt != null ? Boolean.valueOf(isFavInt.intValue() != 0) : null;
                        boolean streamType = ((int) statement.getLong(25)) != 0;
                        long lastWatchedTimeMillis2 = statement.getLong(26);
                        Integer tvgLogoRaw = statement.isNull(27) ? null : Integer.valueOf((int) statement.getLong(27));
                        LogosPriority catchupDurationHours = Converters.toLogosPriority(tvgLogoRaw);
                        // If column 27 does not convert to a LogosPriority, this exception ends
                        // the whole query and the rows already read are not returned.
                        if (catchupDurationHours == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
                        }
                        Integer groupTitle = statement.isNull(28) ? null : Integer.valueOf((int) statement.getLong(28));
                        Boolean epgTvgCatchupType = groupTitle != null ? Boolean.valueOf(groupTitle.intValue() != 0) : null;
                        // Column 19 is passed as a raw Integer, without the catchup-type
                        // conversion used for columns 5 and 7, and null fills the next slot.
                        channels.add(new ChannelForTvGuide(id, channelId, name, epgTvgShiftValue, epgShiftValue, catchupType, playlistUserCatchupHours, playlistUserCatchupType, xtreamStreamId, tvgName, userLogoUrl, tvgRec, tvgRecEvents, streamVariantCount, lastWatchedTimeMillis, tvgTvgShift, playlistTvgTvgShift, playlistCatchupHours, playlistEpgTvgShift, playlistCatchupTypeInt, null, userId, groupId, isHidden, isLocked, hasEpg, streamType, lastWatchedTimeMillis2, catchupDurationHours, epgTvgCatchupType));
                    }
                    return channels;
                } finally {
                    statement.close();
                }
            default:
                CoroutineScope scope = (CoroutineScope) this.receiver;
                // Rethrows a failed resumed value; this runs outside the try below, so the catch
                // does not swallow it.
                ResultKt.throwOnFailure(result);
                BillingResult billingResult = (BillingResult) this.queryOrResult;
                List<ProductDetails> offer = (List<ProductDetails>) this.paramsOrOffer;
                boolean createEntitlement = this.flag;
                HostActivity activity = (HostActivity) this.daoOrActivity;
                // Any Throwable raised in this block is caught, so the branch returns Unit in
                // every case.
                try {
                    // 0 is BillingResponseCode.OK; any other code from the product query is shown
                    // through showErrorToast and no flow is launched.
                    if (billingResult.getResponseCode() == 0) {
                        ProductDetails p = (ProductDetails) CollectionUtils.resolve(offer);
                        // When no product resolves from the list, an error result with code 4,
                        // ITEM_UNAVAILABLE, is built and shown instead.
                        if (p == null) {
                            boolean connecting = BillingManager.isConnecting;
                            BillingResult.Builder draft = BillingResult.newBuilder();
                            draft.setResponseCode(4);
                            BillingManager.showErrorToast(draft.build());
                        } else {
                            String token = null;
                            // The token stays null when the product has no offer list of the
                            // chosen kind or nothing resolves from that list.
                            if (createEntitlement) {
                                List<ProductDetails.SubscriptionOfferDetails> offers = p.getSubscriptionOfferDetails();
                                if (offers != null) {
                                    ProductDetails.SubscriptionOfferDetails chosen = (ProductDetails.SubscriptionOfferDetails) CollectionUtils.resolve(offers);
                                    if (chosen != null) {
                                        token = chosen.getOfferToken();
                                    }
                                }
                            } else {
                                List<ProductDetails.OneTimePurchaseOfferDetails> priceList = p.getOneTimePurchaseOfferDetailsList();
                                if (priceList != null) {
                                    ProductDetails.OneTimePurchaseOfferDetails cheapest = (ProductDetails.OneTimePurchaseOfferDetails) CollectionUtils.resolve(priceList);
                                    if (cheapest != null) {
                                        token = cheapest.getOfferToken();
                                    }
                                }
                            }
                            BillingFlowParams.ProductDetailsParams.Builder primaryOrTag = BillingFlowParams.ProductDetailsParams.newBuilder();
                            primaryOrTag.setProductDetails(p);
                            // setOfferToken runs only for a non-null token, so without a found
                            // offer the params carry just the product.
                            if (token != null) {
                                primaryOrTag.setOfferToken(token);
                            }
                            BillingFlowParams.ProductDetailsParams params = primaryOrTag.build();
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            // Exactly one ProductDetailsParams goes into the flow, copied into a
                            // mutable ArrayList.
                            List<BillingFlowParams.ProductDetailsParams> products = Collections.singletonList(params);
                            builder.setProductDetailsParamsList(new ArrayList<>(products));
                            BillingFlowParams billingFlowParams = builder.build();
                            // Launches the flow on the shared BillingManager client, using the
                            // given activity.
                            BillingResult firstResponse = BillingManager.client.launchBillingFlow(activity, billingFlowParams);
                            int responseCode = firstResponse.getResponseCode();
                            // A successful launch sets BillingManager.verbose to true, and any
                            // other code is shown as an error.
                            if (responseCode == 0) {
                                BillingManager.verbose = true;
                            } else {
                                BillingManager.showErrorToast(firstResponse);
                            }
                        }
                    } else {
                        BillingManager.showErrorToast(billingResult);
                    }
                } catch (Throwable th) {
                }
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation emitter, Object obj) {
        // Builds a new instance from this one's captured fields and the given continuation, then
        // stores obj as its receiver; the constructor used fixes variant, so the copy's variant
        // matches this one.
        switch (this.variant) {
            case 0:
                String str = (String) this.queryOrResult;
                List list = (List) this.paramsOrOffer;
                ChannelDao dao = (ChannelDao) this.daoOrActivity;
                ProductOfferCoroutine chaptersCatchupReplay = new ProductOfferCoroutine(str, this.flag, list, dao, emitter);
                chaptersCatchupReplay.receiver = obj;
                return chaptersCatchupReplay;
            default:
                ProductOfferCoroutine chaptersCatchupReplay2 = new ProductOfferCoroutine((BillingResult) this.queryOrResult, (List<ProductDetails>) this.paramsOrOffer, this.flag, (HostActivity) this.daoOrActivity, emitter);
                chaptersCatchupReplay2.receiver = obj;
                return chaptersCatchupReplay2;
        }
    }
}
