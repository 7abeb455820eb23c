/*
 * Bundles many one-argument callbacks into a single function-reference object whose invoke method
 * switches on actionId to pick a branch. Each constructor fixes both the receiver handed to
 * FunctionReferenceBase and the actionId. Later, invoke casts this.receiver and the argument to
 * the types that branch expects, so the two must be chosen together. Most branches react to a
 * click, a new list or a result object by updating views, adapters or preferences of the receiver,
 * then return UnitValue.INSTANCE. The branches that call F.sM1eT return its result instead, and an
 * unrecognised subscription result returns null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.preference.Preference;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.tv.base.ui.UpdateAppActivity;

import com.jkqyt.tivi.R;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class UiActionLambda extends FunctionReferenceBase implements ResultFunction {
    /**
     * Selects the branch of invoke. It is set once in each constructor and never changed, so a
     * given instance always runs the same code.
     */
    public final int actionId;

    // All single-argument variants are bound to F.sM1eT.
    public UiActionLambda(int i) {
        // With F.INSTANCE as receiver, this form matches only ids 11, 12, 13 and 15, whose
        // branches cast the receiver to F and pass the argument's int value to sM1eT.
        super(1, F.INSTANCE, F.class, "sM1eT", "sM1eT(I)I", 0, 0);
        this.actionId = i;
    }

    /**
     * General form: every value goes straight to FunctionReferenceBase except i4, which becomes
     * actionId, so the caller must supply a receiver of the type that id's branch casts to.
     */
    public UiActionLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.actionId = i4;
    }

    /**
     * Fixes actionId to 16, so invoke runs the branch that casts the receiver back to
     * TvGuideChannelsFragment and treats the argument as the enabled playlist count.
     */
    public UiActionLambda(TvGuideChannelsFragment tvGuideChannelsFragment) {
        super(1, tvGuideChannelsFragment, TvGuideChannelsFragment.class, "onEnabledPlaylistCountChanged",
                "onEnabledPlaylistCountChanged(Ljava/lang/Integer;)V", 0, 0);
        this.actionId = 16;
    }

    /**
     * Runs the branch chosen by actionId. The argument is cast without checks, so a value of the
     * wrong type for that branch raises ClassCastException. Any id not listed, including 22 and
     * above, falls to the default branch, which handles editor operation results.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (this.actionId) {
            case 0:
                View view = (View) p0;
                // Forwards the clicked view, with the RecordingsFragment receiver, to the static
                // onItemMenuClick handler.
                RecordingsFragment.onItemMenuClick((RecordingsFragment) this.receiver, view);
                return UnitValue.INSTANCE;
            case 1:
                // Cases 1 and 4 both just pass the view on to a wrapped View.OnClickListener.
                View p02 = (View) p0;
                ((View.OnClickListener) this.receiver).onClick(p02);
                return UnitValue.INSTANCE;
            case 2:
                View p03 = (View) p0;
                VodItemViewHolder vodItemViewHolder = (VodItemViewHolder) this.receiver;
                // Starts a SuspendLambdaTask carrying the holder, its presenter's listener and the
                // clicked view, in the scope FeatureFlags.scopeFor returns for that same listener.
                // Case 5 does the same with the data source's fragment.
                CoroutineLauncher.launch(FeatureFlags.scopeFor(vodItemViewHolder.presenter.listener), null, 0, new SuspendLambdaTask(vodItemViewHolder, vodItemViewHolder.presenter.listener, p03, null, 28), 3);
                return UnitValue.INSTANCE;
            case 3:
                View view2 = (View) p0;
                CardViewHolder cardViewHolder = (CardViewHolder) this.receiver;
                // A position of -1 means the holder has no row, and the branch then does nothing.
                // It also does nothing while the adapter has no playbackInfo. Otherwise the host,
                // view, channel and items.get(position) go to SearchFragment.bindResults; for
                // example, position 4 passes the fifth item.
                int position = cardViewHolder.getPosition();
                if (position != -1) {
                    EpisodeAdapter3 episodeAdapter3 = cardViewHolder.adapter;
                    ChannelForTvGuide channelForTvGuide = episodeAdapter3.playbackInfo;
                    if (channelForTvGuide != null) {
                        SearchFragment.bindResults(episodeAdapter3.host, view2, channelForTvGuide, episodeAdapter3.items.get(position));
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                View p04 = (View) p0;
                ((View.OnClickListener) this.receiver).onClick(p04);
                return UnitValue.INSTANCE;
            case 5:
                View p05 = (View) p0;
                VodItemViewHolder2 vodItemViewHolder2 = (VodItemViewHolder2) this.receiver;
                CoroutineLauncher.launch(FeatureFlags.scopeFor(vodItemViewHolder2.dataSource.fragment), null, 0, new SuspendLambdaTask(vodItemViewHolder2, vodItemViewHolder2.dataSource.fragment, p05, null, 29), 3);
                return UnitValue.INSTANCE;
            case 6:
                List list = (List) p0;
                SearchFragment searchFragment = (SearchFragment) this.receiver;
                ChainSlot[] delegatedProperties = SearchFragment.delegatedProperties;
                // The adapter is created and the grid configured only on the first list. Later
                // lists reuse the MovieResultsAdapter already attached to movieGrid, and any other
                // adapter type found there is replaced.
                RecyclerView.Adapter adapter = searchFragment.getBinding().movieGrid.getAdapter();
                MovieResultsAdapter movieResultsAdapter = adapter instanceof MovieResultsAdapter ? (MovieResultsAdapter) adapter : null;
                if (movieResultsAdapter == null) {
                    movieResultsAdapter = new MovieResultsAdapter(searchFragment);
                    VerticalGridView verticalGridView = searchFragment.getBinding().movieGrid;
                    verticalGridView.setAdapter(movieResultsAdapter);
                    verticalGridView.setNumColumns(2);
                    verticalGridView.setHasFixedSize(true);
                    verticalGridView.setItemAnimator(null);
                    RecyclerView.LayoutManager layoutManager = verticalGridView.getLayoutManager();
                    if (layoutManager != null) {
                        // The grid's public switch for its (package-private) layout manager's flag.
                        verticalGridView.setFocusSearchDisabled(true);
                    }
                }
                // Each list goes to submitList. The empty view is VISIBLE (0) for an empty list
                // and GONE (8) otherwise, so a search with no results shows it and one with three
                // results hides it.
                movieResultsAdapter.submitList(list, true, null);
                searchFragment.getBinding().movieEmptyView.setVisibility(list.isEmpty() ? 0 : 8);
                return UnitValue.INSTANCE;
            case 7:
                // Each click toggles the expanded state of the ExpandableViewHolder receiver.
                View view3 = (View) p0;
                ((ExpandableViewHolder) this.receiver).toggleExpanded();
                return UnitValue.INSTANCE;
            case 8:
                List list2 = (List) p0;
                GroupListFragment groupListFragment = (GroupListFragment) this.receiver;
                Iterable iterable = list2;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    Object next = obj;
                    GroupItem channelGroup = (GroupItem) next;
                    // Only named groups (not the "all" category) whose visible flag equals true are
                    // kept, so a null flag drops the group.
                    if (channelGroup.isIncluded() && CommonUtils.areEqual((Object) channelGroup.visible, (Object) true)) {
                        arrayList.add(next);
                    }
                }
                List mutableList = CollectionUtils.toMutableList(arrayList);
                // groups is replaced by a new ArrayList on every call, so the fragment holds its
                // own list rather than the one passed in.
                groupListFragment.groups = new ArrayList<>(mutableList);
                RecyclerView.Adapter adapter2 = groupListFragment.gridView.getAdapter();
                GroupListAdapter groupListAdapter = adapter2 instanceof GroupListAdapter ? (GroupListAdapter) adapter2 : null;
                // The first call creates the GroupListAdapter and sets up the grid once, including
                // a key interceptor bound to this fragment. Later calls only pass the new items
                // and refresh.
                if (groupListAdapter == null) {
                    groupListAdapter = new GroupListAdapter(new ObjectEquivalence(15));
                    VerticalGridView verticalGridView2 = groupListFragment.gridView;
                    verticalGridView2.setAdapter(groupListAdapter);
                    verticalGridView2.setHasFixedSize(true);
                    verticalGridView2.setWindowAlignment(3);
                    verticalGridView2.setOnKeyInterceptListener(new KeyInterceptor(15, groupListFragment));
                }
                ArrayList arrayList2 = groupListFragment.groups;
                groupListAdapter.setItems(arrayList2);
                // refreshUi is called only after the adapter already holds the new groups.
                groupListFragment.refreshUi();
                return UnitValue.INSTANCE;
            case 9:
                ToggleState toggleState = (ToggleState) p0;
                ProgressTarget progressTarget = (ProgressTarget) this.receiver;
                // The receiver's state goes through StateChecks.ensureInitialized before the
                // toggle is acted on. An enabled toggle resets the target, while a disabled one
                // only shows a long toast and leaves the target as is.
                StateChecks.ensureInitialized(progressTarget.getState());
                if (toggleState.enabled) {
                    progressTarget.reset();
                } else {
                    ViewUtilsKt.showLongToastText(progressTarget.getContext(), progressTarget.getString(R.string.str02dd));
                }
                return UnitValue.INSTANCE;
            case 10:
                AbstractMarker5 abstractMarker5 = (AbstractMarker5) p0;
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.receiver;
                // inProgress is cleared for every result, before the result's type is examined.
                subscriptionFragment.inProgress = false;
                if (abstractMarker5 instanceof ProductsResult) {
                    ProductsResult productsResult = (ProductsResult) abstractMarker5;
                    String str = productsResult.message;
                    ParseException parseException = productsResult.error;
                    // A ParseException takes precedence over the loaded flag: with an error,
                    // products and state are left as they were.
                    if (parseException != null) {
                        subscriptionFragment.handleParseError(parseException);
                    } else if (productsResult.loaded) {
                        subscriptionFragment.products = productsResult.products;
                        subscriptionFragment.state = SubscriptionState.HAS_ORDER;
                        // With shouldShowList, the branch returns right after showProductList, so
                        // buildItems and the error toast below are skipped for that result.
                        if (productsResult.shouldShowList) {
                            subscriptionFragment.showProductList();
                            return UnitValue.INSTANCE;
                        }
                    } else {
                        // A not-loaded result without error first moves the state to NO_ORDER.
                        // Only when the state is already NO_ORDER does it set errorMessage, using
                        // the result's message or, when that is null or empty, a string resource.
                        // So of two such results in a row, the first switches state and the second
                        // reports the error.
                        SubscriptionState subscriptionState = subscriptionFragment.state;
                        SubscriptionState subscriptionState2 = SubscriptionState.NO_ORDER;
                        if (subscriptionState != subscriptionState2) {
                            subscriptionFragment.state = subscriptionState2;
                        } else {
                            if (str == null || str.length() <= 0) {
                                str = subscriptionFragment.getString(R.string.str01f2);
                            }
                            subscriptionFragment.errorMessage = str;
                        }
                    }
                } else if (abstractMarker5 instanceof PurchaseResult) {
                    com.android.billingclient.api.Purchase purchase = ((PurchaseResult) abstractMarker5).purchase;
                    if (purchase != null) {
                        // A PurchaseResult without a purchase changes nothing here, but the items
                        // are still rebuilt below.
                        subscriptionFragment.verifyPurchase(purchase, true, false);
                    }
                } else {
                    // Any other result type goes to ErrorHandler.handleUnknown and returns null,
                    // skipping buildItems and the toast.
                    if (!(abstractMarker5 instanceof AccountResult)) {
                        ErrorHandler.handleUnknown();
                        return null;
                    }
                    ParseException parseException2 = ((AccountResult) abstractMarker5).error;
                    if (parseException2 != null) {
                        subscriptionFragment.handleParseError(parseException2);
                    } else {
                        subscriptionFragment.state = SubscriptionState.NO_ACCOUNT;
                    }
                }
                // Items are rebuilt after every handled result. A non-empty errorMessage, whether
                // set just now or by an earlier call, is then shown as a long toast.
                subscriptionFragment.buildItems();
                if (subscriptionFragment.errorMessage.length() > 0) {
                    ViewUtilsKt.showLongToastText(subscriptionFragment.getContext(), subscriptionFragment.errorMessage);
                }
                return UnitValue.INSTANCE;
            case 11:
                int iIntValue = ((Number) p0).intValue();
                // The argument may be any Number and is narrowed with intValue, so 3.9 reaches
                // sM1eT as 3. Cases 12, 13 and 15 do exactly the same.
                return ((F) this.receiver).sM1eT(iIntValue);
            case 12:
                int iIntValue2 = ((Number) p0).intValue();
                return ((F) this.receiver).sM1eT(iIntValue2);
            case 13:
                int iIntValue3 = ((Number) p0).intValue();
                return ((F) this.receiver).sM1eT(iIntValue3);
            case 14:
                List list3 = (List) p0;
                GroupsFragment groupsFragment = (GroupsFragment) this.receiver;
                Iterable iterable2 = list3;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : iterable2) {
                    boolean z = false;
                    Object next2 = obj2;
                    ChannelGroupRow2 channelGroupRow2 = (ChannelGroupRow2) next2;
                    // Unlike the group list in case 8, a row is kept when its title is non-empty
                    // and visible is anything but false. So a null visible flag keeps the row,
                    // while an empty title always drops it.
                    if (channelGroupRow2.getTitle().length() > 0 && !CommonUtils.areEqual(channelGroupRow2.visible, (Object) false)) {
                        z = true;
                    }
                    if (z) {
                        arrayList3.add(next2);
                    }
                }
                List mutableList2 = CollectionUtils.toMutableList(arrayList3);
                groupsFragment.groups = new ArrayList<>(mutableList2);
                RecyclerView.Adapter adapter3 = groupsFragment.getGridView().getAdapter();
                TextItemAdapter2 textItemAdapter2 = adapter3 instanceof TextItemAdapter2 ? (TextItemAdapter2) adapter3 : null;
                // The TextItemAdapter2 and grid setup happen only when the grid holds no adapter
                // of that type. After that, each list is just submitted and refreshUi follows.
                if (textItemAdapter2 == null) {
                    textItemAdapter2 = new TextItemAdapter2(new ObjectEquivalence(16));
                    VerticalGridView verticalGridView3 = groupsFragment.getGridView();
                    verticalGridView3.setAdapter(textItemAdapter2);
                    verticalGridView3.setHasFixedSize(true);
                    verticalGridView3.setWindowAlignment(3);
                    verticalGridView3.setOnKeyInterceptListener(new KeyInterceptor(20, groupsFragment));
                }
                ArrayList arrayList4 = groupsFragment.groups;
                textItemAdapter2.submitList(arrayList4);
                groupsFragment.refreshUi();
                return UnitValue.INSTANCE;
            case 15:
                int iIntValue4 = ((Number) p0).intValue();
                return ((F) this.receiver).sM1eT(iIntValue4);
            case 16:
                Integer num = (Integer) p0;
                TvGuideChannelsFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) this.receiver;
                ChainSlot[] delegatedProperties2 = TvGuideChannelsFragment.$$delegatedProperties;
                // A null or non-positive count selects search mode (z4), and a positive count
                // selects title mode. z5 records whether the search view's visibility before this
                // call differs from the new mode, that is, whether the mode changes. Example:
                // count 3 with the search view visible gives z2 true, z4 false and z3 true, so z5
                // is true.
                boolean z2 = num != null && num.intValue() > 0;
                boolean z3 = tvGuideChannelsFragment.getBinding().searchView.getVisibility() == 0;
                boolean z4 = !z2;
                boolean z5 = z3 != z4;
                // Title, logo and subtitle follow z2, while filter input, clear button, search
                // view and key panel follow z4. So one group is VISIBLE (0) and the other GONE
                // (8).
                tvGuideChannelsFragment.getBinding().titleView.setVisibility(z2 ? 0 : 8);
                tvGuideChannelsFragment.getBinding().logoView.setVisibility(z2 ? 0 : 8);
                tvGuideChannelsFragment.getBinding().subtitleView.setVisibility(z2 ? 0 : 8);
                tvGuideChannelsFragment.getBinding().filterInput.setVisibility(z4 ? 0 : 8);
                tvGuideChannelsFragment.getBinding().filterClear.setVisibility(z4 ? 0 : 8);
                tvGuideChannelsFragment.getBinding().searchView.setVisibility(z4 ? 0 : 8);
                TvGuideChannelsFragment tvGuideChannelsFragment2 = tvGuideChannelsFragment;
                // The check reads the visibility just set. Focus is therefore requested, and the
                // click and key handlers bound, every time search mode is applied, even when the
                // mode has not changed.
                if (tvGuideChannelsFragment.getBinding().searchView.getVisibility() == 0) {
                    tvGuideChannelsFragment.getBinding().searchView.requestFocus();
                    ViewUtilsKt.bindClick(tvGuideChannelsFragment2, tvGuideChannelsFragment.getBinding().searchView, new ClickSuspendLambda(tvGuideChannelsFragment, null, 2));
                    ViewUtilsKt.bindKey(tvGuideChannelsFragment.getBinding().searchView, null, null, 3);
                }
                tvGuideChannelsFragment.getBinding().keyPanel.setVisibility(z4 ? 0 : 8);
                // The key panel gets its own click lambda and key binding under the same
                // visibility rule.
                if (tvGuideChannelsFragment.getBinding().keyPanel.getVisibility() == 0) {
                    ViewUtilsKt.bindClick(tvGuideChannelsFragment2, tvGuideChannelsFragment.getBinding().keyPanel, new ClickSuspendLambda(tvGuideChannelsFragment, null, 3));
                    ViewUtilsKt.bindKey(tvGuideChannelsFragment.getBinding().keyPanel, null, null, 3);
                }
                // loadingView is hidden only in search mode; title mode leaves it untouched.
                if (!z2) {
                    tvGuideChannelsFragment.getBinding().loadingView.setVisibility(8);
                }
                // Through z5, the host hears only about a flip of mode, not about every repeated
                // count.
                if (z5) {
                    // Only a hosting TV guide screen is told about the mode change.
                    TvGuideFragment tvGuideFragment = tvGuideChannelsFragment.host instanceof TvGuideFragment ? (TvGuideFragment) tvGuideChannelsFragment.host : null;
                    if (tvGuideFragment != null) {
                        tvGuideFragment.updateUiMode(z4);
                    }
                }
                String language = tvGuideChannelsFragment.getResources().getConfiguration().locale.getLanguage();
                if (language.length() != 2 || language.charAt(0) != 'e' || language.charAt(1) != 'n') {
                    return UnitValue.INSTANCE;
                }
                List strings = TextUtils2.split(tvGuideChannelsFragment.getBinding().filterInput.getText(), new String[]{" "});
                if (strings.size() == 6) {
                    return UnitValue.INSTANCE;
                }
                boolean z7 = BaseBrowseFragment.debugMode;
                return UnitValue.INSTANCE;
            case 17:
                List list4 = (List) p0;
                TvGuideSettingsFragment tvGuideSettingsFragment = (TvGuideSettingsFragment) this.receiver;
                // Only the first WorkInfo in the list is considered, and an empty list leaves both
                // preferences unchanged.
                androidx.work.WorkInfo workInfoSnapshot = (androidx.work.WorkInfo) CollectionUtils.firstOrNull(list4);
                if (workInfoSnapshot != null) {
                    java.util.Set<String> tags = workInfoSnapshot.getTags();
                    // Any state other than RUNNING, such as ENQUEUED or SUCCEEDED, counts as
                    // finished, and both preferences are enabled only then.
                    boolean finished = workInfoSnapshot.getState() != androidx.work.WorkInfo.State.RUNNING;
                    PlaybackSettings tvGuidePrefs = PlaybackSettings.INSTANCE;
                    boolean updating = tags.contains("tv_guide_update");
                    boolean clearing = tags.contains("tv_guide_clear");
                    boolean showUpdateProgress = !finished && updating;
                    Preference updatePreference = tvGuideSettingsFragment.findPreference("updateTvGuide");
                    if (updatePreference != null) {
                        CommonUtils.setPreferenceEnabled(updatePreference, finished);
                        Drawable updateIcon;
                        // The progress drawable is cast to Animatable and started. Otherwise the
                        // icon is cleared with null.
                        if (showUpdateProgress) {
                            updateIcon = ViewUtilsKt.loadDrawable(R.drawable.draw0083, tvGuideSettingsFragment);
                            ((Animatable) updateIcon).start();
                        } else {
                            updateIcon = null;
                        }
                        updatePreference.setIcon(updateIcon);
                    }
                    // When a running job carries both tags, only the update preference shows
                    // progress, because clear progress requires the update tag to be absent.
                    boolean showClearProgress = !finished && clearing && !updating;
                    Preference clearPreference = tvGuideSettingsFragment.findPreference("clearTvGuide");
                    if (clearPreference != null) {
                        CommonUtils.setPreferenceEnabled(clearPreference, finished);
                        Drawable clearIcon = null;
                        if (showClearProgress) {
                            clearIcon = ViewUtilsKt.loadDrawable(R.drawable.draw0083, tvGuideSettingsFragment);
                            ((Animatable) clearIcon).start();
                        }
                        clearPreference.setIcon(clearIcon);
                    }
                }
                return UnitValue.INSTANCE;
            case 18:
                ApkDownloadedEvent apkDownloadedEvent = (ApkDownloadedEvent) p0;
                UpdateAppActivity.onApkDownloaded((UpdateAppActivity) this.receiver, apkDownloadedEvent);
                return UnitValue.INSTANCE;
            case 19:
                ChannelGroupOptions channel3 = (ChannelGroupOptions) p0;
                ExternalPlayerSettingsFragment externalPlayerSettingsFragment = (ExternalPlayerSettingsFragment) this.receiver;
                NativeBridge.setLoading(externalPlayerSettingsFragment, true);
                // A null options object yields a null value, which matches the first entry and so
                // selects the default option. Cases 20 and 21 instead reset the screen on null.
                Boolean externalPlayer = channel3 != null ? channel3.useExternalPlayer : null;
                String[] externalPlayerKeys = {"useExternalPlayerDefault", "useExternalPlayerOn", "useExternalPlayerOff"};
                Boolean[] externalPlayerValues = {null, Boolean.TRUE, Boolean.FALSE};
                // Checks the option matching the current value.
                for (int i = 0; i < 3; i++) {
                    String key = externalPlayerKeys[i];
                    // The arrays pair keys with values by index: null selects
                    // useExternalPlayerDefault, TRUE selects useExternalPlayerOn and FALSE selects
                    // useExternalPlayerOff. Each preference gets the icon for its selected state,
                    // and the selected one is scrolled to.
                    boolean selected = CommonUtils.areEqual(externalPlayer, externalPlayerValues[i]);
                    Preference preference = externalPlayerSettingsFragment.findPreference(key);
                    if (preference != null) {
                        preference.setIcon(externalPlayerSettingsFragment.getStateIcon(selected));
                    }
                    if (selected) {
                        externalPlayerSettingsFragment.scrollToPreference(key);
                    }
                }
                // The default option's summary is rebuilt on each call from
                // ChannelSortingSummary.externalPlayerSummary.
                Preference defaultPreference = externalPlayerSettingsFragment.findPreference("useExternalPlayerDefault");
                if (defaultPreference != null) {
                    defaultPreference.setSummary(ChannelSortingSummary.externalPlayerSummary(externalPlayerSettingsFragment));
                }
                externalPlayerSettingsFragment.refreshUi();
                return UnitValue.INSTANCE;
            case 20:
                Channel2 channel2 = (Channel2) p0;
                PlayerPreferences playerPreferences = (PlayerPreferences) this.receiver;
                // A null channel resets the screen instead of marking options. Otherwise the same
                // three-way selection as case 19 runs, but without the summary update.
                if (channel2 == null) {
                    playerPreferences.reset();
                } else {
                    NativeBridge.setLoading(playerPreferences, true);
                    Boolean useExternalPlayer = channel2.useExternalPlayer;
                    String[] playerKeys = {"useExternalPlayerDefault", "useExternalPlayerOn", "useExternalPlayerOff"};
                    Boolean[] playerValues = {null, Boolean.TRUE, Boolean.FALSE};
                    for (int i = 0; i < 3; i++) {
                        String key = playerKeys[i];
                        boolean selected = CommonUtils.areEqual(useExternalPlayer, playerValues[i]);
                        Preference preference = playerPreferences.findPreference(key);
                        if (preference != null) {
                            preference.setIcon(playerPreferences.getStateIcon(selected));
                        }
                        if (selected) {
                            playerPreferences.scrollToPreference(key);
                        }
                    }
                    playerPreferences.refreshUi();
                }
                return UnitValue.INSTANCE;
            case 21:
                Channel2 channel22 = (Channel2) p0;
                ComponentImpl componentImpl = (ComponentImpl) this.receiver;
                if (channel22 == null) {
                    componentImpl.reset();
                } else {
                    NativeBridge.setLoading(componentImpl, true);
                    Integer videoDecoderPriority = channel22.videoDecoderPriority;
                    String[] decoderKeys = {"videoDecoderPriorityDefault", "videoDecoderPriorityHardware",
                            "videoDecoderPrioritySoftware"};
                    // The decoder values map null, 0 and 1 to the default, hardware and software
                    // keys. A priority of 0 selects videoDecoderPriorityHardware, while an
                    // unlisted value such as 2 selects none of the three and scrolls nowhere.
                    Integer[] decoderValues = {null, 0, 1};
                    for (int i = 0; i < 3; i++) {
                        String key = decoderKeys[i];
                        boolean selected = CommonUtils.areEqual(videoDecoderPriority, decoderValues[i]);
                        Preference preference = componentImpl.findPreference(key);
                        if (preference != null) {
                            preference.setIcon(componentImpl.getStateIcon(selected));
                        }
                        if (selected) {
                            componentImpl.scrollToPreference(key);
                        }
                    }
                    // Only this branch of the two null-resetting ones also refreshes a summary,
                    // here from ChannelSortingSummary.decoderPrioritySummary.
                    Preference defaultDecoderPreference = componentImpl.findPreference("videoDecoderPriorityDefault");
                    if (defaultDecoderPreference != null) {
                        defaultDecoderPreference.setSummary(ChannelSortingSummary.decoderPrioritySummary(componentImpl));
                    }
                    componentImpl.refreshUi();
                }
                return UnitValue.INSTANCE;
            default:
                OperationResult operationResult = (OperationResult) p0;
                EditorFragment editorFragment = (EditorFragment) this.receiver;
                // Same pattern as case 9, but keyed on operationResult.success: success resets the
                // editor, and failure shows the same string resource as a long toast.
                StateChecks.ensureInitialized(editorFragment.getState());
                if (operationResult.success) {
                    editorFragment.reset();
                } else {
                    ViewUtilsKt.showLongToastText(editorFragment.getContext(), editorFragment.getString(R.string.str02dd));
                }
                return UnitValue.INSTANCE;
        }
    }
}
