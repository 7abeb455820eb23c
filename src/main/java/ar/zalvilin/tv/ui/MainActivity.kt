/*
 * Runs the TV app's main screen: a navigation rail, plus three fragment containers (main content,
 * search and sliding panel) whose topmost visible screen gets keys, back presses and user
 * interaction first. Rail clicks go through switchFragment, which stores the outgoing screen's
 * state in fragmentSavedStates under its rail button's view id and replaces the main container.
 * uiMode (rail collapsed or expanded) drives margins, label visibility and selection through
 * setNavigationMode and updateNavigationState. Player calls find the player through the TV guide
 * fragment or the "player_host" tag, and suspend helpers bring up the guide and attach a player
 * host before playing. State that must outlive recreation is written in onSaveInstanceState and
 * read back under the same keys in onCreate.
 */
package ar.zalvilin.tv.ui

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import ar.zalvilin.core.domain.PlaylistManager
import ar.zalvilin.core.domain.StartupState
import ar.zalvilin.tv.base.ui.view.CustomTextView
import com.galtelio.NavExtras
import com.galtelio.Play
import com.jkqyt.tivi.R
import kotlinx.coroutines.CoroutineScope
import unnamed.ActivityBindingProvider
import unnamed.ActivityCallbacks
import unnamed.AndroidScopes
import unnamed.AppSettings
import unnamed.AwaitFragmentBlock
import unnamed.BackStackUtils
import unnamed.BaseFragment
import unnamed.BaseFragment as BaseScreenFragment
import unnamed.BooleanUtils
import unnamed.CatchupInfo
import unnamed.ChannelPayload
import unnamed.ChannelSortingSummary
import unnamed.ChildFocusHandler
import unnamed.ActivityScreen
import unnamed.BaseFragment as ContentFragment
import kotlinx.coroutines.Job as CoroutineJob
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeUtils
import unnamed.DelayCoroutine
import unnamed.DelayedToastTask
import unnamed.DurationUtils
import unnamed.FeatureGate
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams
import unnamed.FocusSearchHandler
import unnamed.FragmentTx
import unnamed.HomeFragment
import unnamed.DesEngine as ListenerSlot
import unnamed.MainActivityActionHandler
import unnamed.TermsOfUseFragment
import unnamed.ViewModelFactory4 as MainActivityProviders
import unnamed.MainBackStackListener
import unnamed.MainBinding
import unnamed.MainNavigationKt
import unnamed.MainStateCallback
import unnamed.MainViewModel
import unnamed.MoviesFactory
import unnamed.MoviesFragment
import unnamed.MultiStateCoroutine
import unnamed.MyListFactory
import unnamed.MyListFragment
import unnamed.NativeBridge
import unnamed.NavButton
import unnamed.SuspendQueryTask as NavItemClickTask
import unnamed.NavTransition
import unnamed.NavigationFocusTask
import unnamed.NavigationMode
import unnamed.ObserverAdapter
import unnamed.PendingValueHolder
import unnamed.PlayerExitTask
import unnamed.PlayerFragment
import unnamed.PlayerHostFactory
import unnamed.PlayerHostFragment
import androidx.fragment.app.Fragment as ProgramGridFragment
import unnamed.RecordingsFragment
import unnamed.createRecordingsFragment
import unnamed.RefreshRateSwitcher
import unnamed.ReminderCoroutine
import unnamed.SavedFragmentState
import unnamed.SearchFragment
import unnamed.SearchPrefs
import unnamed.SeriesFactory
import unnamed.SeriesFragment
import unnamed.SettingWriter
import unnamed.HideFragmentAction as ShowFragmentTask
import unnamed.SlidingFragment
import unnamed.SlidingOptionsFragment
import unnamed.SortingViewMode
import unnamed.ThemedActivity
import unnamed.TimeUnit2
import unnamed.TransitionEndListener
import unnamed.TvGuideFactory
import unnamed.TvGuideFragment
import unnamed.beginDelayedTransition
import unnamed.createTransitionSet
import unnamed.dpToPx
import unnamed.fadeIn
import unnamed.focusEnabled
import unnamed.getDecelerateInterpolator
import unnamed.isNavigationKey
import unnamed.openProgramDetail
import unnamed.notifyItems
import unnamed.pulseView
import unnamed.setHorizontalMargins
import unnamed.setOnClickTask
import unnamed.setViewsVisible
import unnamed.showLongToastText

/**
 * Activity principal de la aplicación TV
 */
class MainActivity : ThemedActivity(), ActivityScreen, ActivityCallbacks,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Time of the last back press that showed the exit-confirmation toast; handleBack compares it
     * with the current time, so a second press within 2000 ms goes through.
     */
    var lastBackPressMillis = 0L
    @JvmField
    var lastClickedNavigationId = 0
    /**
     * Saved screen states keyed by the view id of the screen's rail button. It stays null until
     * the first switch away from a screen that has a rail button, and it is persisted across
     * recreation.
     */
    var fragmentSavedStates: SparseArray<SavedFragmentState>? = null
    /**
     * Holds a deadline rather than a past time: when the pending key-up arrives it is set to now
     * plus 500 ms, and dispatchKeyEvent drops long-pressed navigation keys until then.
     */
    var lastKeyUpMillis = 0L
    /**
     * Created in onCreate before the saved state is read, so restoreState and onScaleChanged must
     * not run before onCreate.
     */
    lateinit var refreshRateSwitcher: RefreshRateSwitcher
    /**
     * The ReminderCoroutine job from loadRemoteData; it is kept so that a later onStart does not
     * launch a second one while this one is still active.
     */
    var refreshJob: CoroutineJob? = null
    /**
     * Set when search opens from the expanded rail and cleared when a movies or series tab opens;
     * replaceFragment reads it to choose the outgoing screen's reenter transition.
     */
    var setNavigationExpandedOnBack = false
    /**
     * Set by onVisibilityChanged; while it is true, dispatchKeyEvent consumes every key event
     * until a key-up or cancelled event clears it.
     */
    var keyUpPending = false
    val viewModelLazy = AndroidScopes.lazyOf(MainActivityProviders(this, 0))
    val bindingLazy = AndroidScopes.lazyOf(ActivityBindingProvider(3, this))
    /**
     * Current rail mode, collapsed at first; only onCreate's restore and setNavigationMode change
     * it here.
     */
    var uiMode = NavigationMode.NAVIGATION_COLLAPSED
    /**
     * A MainActivityActionHandler is registered here in onStart and unregistered in onStop, so it
     * is live only while the activity is started.
     */
    val actionHandlerSlot = ListenerSlot(29)

    /** A movie or series screen is to open once the main screen is ready; cleared when the TV screen is chosen instead. */
    @JvmField
    var pendingVodOpen = false

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun launchFragment(activity: MainActivity, fragment: ContentFragment, containerId: Int, tag: String) {
            // Shows the fragment from a coroutine in the activity's delay scope through
            // ShowFragmentTask with false as its first argument; showSlidingPanel uses the same
            // task with true.
            CoroutineLauncher.launch(
                DelayCoroutine.scope(activity),
                null,
                0,
                ShowFragmentTask(false, activity, fragment, containerId, tag, null),
                3
            )
        }

        @JvmStatic
        fun applyExitTransition(activity: MainActivity) {
            // Gives the topmost screen a fade exit whose TransitionEndListener uses variant 1, the
            // same one switchFragment puts on an old screen when it is not restoring state.
            val fragment = activity.getCurrentFragment()
            if (fragment != null) {
                val transition = fadeIn()
                transition.addListener(TransitionEndListener(activity, 1))
                fragment.setExitTransition(transition)
            }
        }

        @JvmStatic
        fun exitPlayerMode(activity: MainActivity, restoreFocus: Boolean, force: Boolean) {
            // The player view is deactivated only when the guide is in preview mode, the player
            // has a view, and either force is set or the player is not minimized; the player is
            // hidden in every case.
            val guideFragment = activity.getTvGuideFragment()
            if (guideFragment != null && guideFragment.mode.isPreviewOn()) {
                val playerController = activity.getPlayerController()
                if (playerController != null && (force || !playerController.isMinimized())
                    && playerController.getView() != null
                ) {
                    playerController.getBinding().playerView.setActive(false)
                }
            }
            activity.hidePlayer(restoreFocus)
        }

        /**
         * Flags: 2 restores the saved state of the new screen, 4 skips saving the state of
         * the current one, 8 animates the change.
         */
        @JvmStatic
        fun switchFragment(activity: MainActivity, navButton: NavButton, flags: Int) {
            // Example: openNavigationTab passes 12 (4|8), so the change animates, the current
            // screen's saved state is dropped and nothing is restored. ensureTvGuideVisible passes
            // 6 (2|4), so it restores without saving or animating.
            val restoreState = (flags and 2) != 0
            val saveState = (flags and 4) == 0
            val animate = (flags and 8) != 0
            // Rail button of the screen now in the main container. If the clicked button is that
            // one, the rail only collapses: flags 6 set bit 2, which forces the animation in
            // applyNavigationMode, and no fragment is replaced.
            val selectedView = activity.getNavigationViewFor(activity.fragmentManager().findFragmentById(R.id.id00da))
            val collapsed = NavigationMode.NAVIGATION_COLLAPSED
            if (selectedView != null && selectedView.id == navButton.getView().id) {
                applyNavigationMode(activity, collapsed, false, 6)
                return
            }
            // Maps the clicked button to a new screen and its tag. getTvGuideFragment,
            // setVodVisible and clearFragments look screens up by these tags, so the strings must
            // match theirs.
            val navTarget = when (navButton.getView().id) {
                R.id.id0216 -> TvGuideFactory.create(restoreState) to "tv_guide"
                R.id.id0210 -> MoviesFactory.create(restoreState) to "movies"
                R.id.id0214 -> SeriesFactory.create(restoreState) to "series"
                R.id.id0212 -> BooleanUtils.createRecordingsFragment(restoreState) to "recordings"
                R.id.id0211 -> MyListFactory.create(restoreState) to "my_list"
                else -> null to ""
            }
            val newFragment = navTarget.first as BaseScreenFragment?
            val tag = navTarget.second
            // Buttons with no screen here, such as search and settings, fall through to null and
            // change nothing.
            if (newFragment == null) {
                return
            }
            val currentFragment = activity.getCurrentFragment()
            (currentFragment as? TvGuideFragment)?.closeOverlays()
            // State is kept only for screens that have a rail button (getNavigationViewFor returns
            // null for the rest). The map is created on first use.
            val currentView = activity.getNavigationViewFor(currentFragment)
            if (currentView != null) {
                if (activity.fragmentSavedStates == null) {
                    activity.fragmentSavedStates = SparseArray()
                }
                val states = activity.fragmentSavedStates
                // With bit 4 set, the old entry is removed instead, so the next restore of that
                // screen starts fresh.
                if (saveState) {
                    states?.put(currentView.id, activity.fragmentManager().saveFragmentState(currentFragment))
                } else {
                    states?.remove(currentView.id)
                }
            }
            // The new screen gets the state stored under its own button id; when there is no
            // entry, the lookup passes null and the screen starts with no saved state.
            if (restoreState) {
                val newView = activity.getNavigationViewFor(newFragment)
                if (newView != null) {
                    newFragment.setInitialSavedState(activity.fragmentSavedStates?.get(newView.id))
                }
            }
            // Animated: the new screen fades in with listener variant 0, and the old one fades
            // out, getting listener variant 1 only when no state is restored.
            if (animate) {
                val enterTransition = fadeIn()
                enterTransition.addListener(TransitionEndListener(activity, 0))
                newFragment.setEnterTransition(enterTransition)
                val oldFragment = activity.getCurrentFragment()
                if (oldFragment != null) {
                    val exitTransition = fadeIn()
                    if (!restoreState) {
                        exitTransition.addListener(TransitionEndListener(activity, 1))
                    }
                    oldFragment.setExitTransition(exitTransition)
                }
            } else {
                // Not animated: the rail collapses at once (forced), and the old screen loses its
                // exit and reenter transitions so it leaves without animating.
                activity.setNavigationMode(collapsed, false, true)
                if (currentFragment != null) {
                    currentFragment.setExitTransition(null)
                    currentFragment.setReenterTransition(null)
                }
            }
            // commit is asynchronous, so callers that need the new screen at once wait for it
            // (ensureTvGuideVisible calls awaitTvGuideFragment).
            val transaction = activity.fragmentManager().beginTransaction()
            transaction.allowReordering()
            transaction.replace(R.id.id00da, newFragment, tag)
            transaction.commit()
        }

        @JvmStatic
        fun applyNavigationMode(activity: MainActivity, mode: NavigationMode, animate: Boolean, flags: Int) {
            // Bit 2 of flags forces the animation on. Example: flags 6 animate whatever animate
            // says, while flags 4 use the passed animate value.
            activity.setNavigationMode(mode, if ((flags and 2) != 0) true else animate, false)
        }

        @JvmStatic
        fun enterPictureInPictureIfNeeded(activity: MainActivity) {
            // Picture-in-picture starts only when the feature gate and the autoPictureInPicture
            // setting are both on, a player is active (previews not counted), the API level is 24
            // or higher (where picture-in-picture exists) and the activity is not already in it.
            if ((if (FeatureGate.isEnabled()) BooleanUtils.isTrue(AppSettings.autoPictureInPicture) else false)
                && activity.isPlayerActive(false) && Build.VERSION.SDK_INT >= 24
                && !activity.isInPictureInPictureMode
            ) {
                activity.getPlayerController()?.enterPictureInPicture()
            }
        }

        @JvmStatic
        fun hideGuideIfInvisible(activity: MainActivity, transaction: FragmentTx, guideFragment: TvGuideFragment) {
            // Adds a hide to the caller's transaction only when the guide has a view that is not
            // VISIBLE; nothing is committed here.
            val view = guideFragment.getView()
            if (view != null && view.visibility != View.VISIBLE) {
                transaction.hide(guideFragment)
            }
        }
    }

    /**
     * Example: the pending key-up comes at time t, so lastKeyUpMillis becomes t+500. A
     * long-pressed navigation key-down at t+200 is swallowed; at t+600 only its key-up still is.
     * Keys the fragment handles skip super, which is why onUserInteraction is called by hand,
     * since Activity.dispatchKeyEvent would call it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!keyUpPending) {
            // Long-pressed navigation keys are swallowed until the key-up grace period ends
            if (AndroidScopes.isActive() && isNavigationKey(event.keyCode)) {
                if ((event.isLongPress || (event.flags and KeyEvent.FLAG_CANCELED_LONG_PRESS) != 0)
                    && (event.action == KeyEvent.ACTION_UP || System.currentTimeMillis() < lastKeyUpMillis)) {
                    return true
                }
            }
            if (getCurrentFragment()?.handleKeyEvent(event) == true) {
                onUserInteraction()
                return true
            }
            return super.dispatchKeyEvent(event)
        } else if (event.action != KeyEvent.ACTION_UP && !event.isCanceled) {
            return true
        } else {
            keyUpPending = false
            lastKeyUpMillis = System.currentTimeMillis() + 500L
            return true
        }
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // The topmost screen gets the first chance to handle back; otherwise handleBack runs with
        // the confirmation check. super.onBackPressed is not called here, and backPressedSafely
        // reaches the default handling for non-root screens.
        if (getCurrentFragment()?.onBackPressed() == true) {
            return
        }
        handleBack(true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before any view is inflated, so the theme is
        // in force when the views are created.
        setTheme(R.style.style03ed)
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        // Registered here and unregistered in onDestroy, so preference changes reach the activity
        // for its whole created life.
        AppSettings.registerListener(this)
        this.refreshRateSwitcher = RefreshRateSwitcher(this)
        // A first start builds the initial screen; a restore reads back the keys written by
        // onSaveInstanceState, so the key strings in the two methods must stay equal.
        if (savedInstanceState == null) {
            showHomeFragment()
        } else {
            uiMode = savedInstanceState.getSerializable("ui_mode") as NavigationMode
            savedInstanceState.getParcelable<Parcelable>("refresh_rate_switcher")?.let {
                refreshRateSwitcher.restoreState(it)
            }
            setNavigationExpandedOnBack =
                AndroidScopes.getBoolean("set_navigation_expanded_on_back", savedInstanceState)
            fragmentSavedStates =
                savedInstanceState.getSparseParcelableArray<SavedFragmentState>("fragment_saved_states_map")
            lastClickedNavigationId = savedInstanceState.getInt("last_clicked_navigation_item_id")
        }
        getBinding().root.setOnFocusSearchListener(FocusSearchHandler(4, this))
        getBinding().root.setOnChildFocusListener(ChildFocusHandler(2, this))
        fragmentManager().addOnBackStackChangedListener(MainBackStackListener(this))
        getMainViewModel().movieGroups.observe(this, ObserverAdapter(4, MainStateCallback(this, 0)))
        getMainViewModel().seriesGroups.observe(this, ObserverAdapter(4, MainStateCallback(this, 1)))
        getMainViewModel().updates.observe(this, ObserverAdapter(4, MainStateCallback(this, 2)))
        // Builds the rail items first. The forced setNavigationMode then applies margins and
        // padding even though uiMode already equals the target, a case in which it would otherwise
        // return at once.
        updateNavigationState(true, false)
        setNavigationMode(uiMode, false, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.unregisterListener(this)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (getCurrentFragment()?.onKeyLongPress(keyCode, event) == true) {
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        Play.hold(this)
        // Only when a resume is pending: the busy flag is cleared, the player is told playback
        // resumed, and DelayedToastTask variant 2 is scheduled.
        if (MainNavigationKt.hasPendingResume()) {
            MainNavigationKt.clearBusy()
            getPlayerController()?.onPlaybackResumed()
            CoroutineLauncher.launch(
                DelayCoroutine.scope(this),
                null,
                0,
                DelayedToastTask(this, null, 2),
                3
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ui_mode", uiMode)
        outState.putParcelable("refresh_rate_switcher", refreshRateSwitcher.saveState())
        AndroidScopes.putBoolean(
            outState,
            "set_navigation_expanded_on_back",
            setNavigationExpandedOnBack
        )
        outState.putSparseParcelableArray("fragment_saved_states_map", fragmentSavedStates)
        outState.putInt("last_clicked_navigation_item_id", lastClickedNavigationId)
    }

    /**
     * A null key is ignored. Background and selection color changes set the pending-refresh flag
     * and recreate the activity; a fontSize change only re-applies the rail state, and every other
     * key is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null) {
            val shouldRecreate: Boolean
            when (key) {
                "backgroundColor" -> {
                    shouldRecreate = true
                }

                "isWhiteSelectionColor", "selectionColor" -> {
                    shouldRecreate = true
                }

                "fontSize" -> {
                    updateNavigationState(false, false)
                    return
                }

                else -> return
            }
            if (shouldRecreate) {
                MainNavigationKt.setPendingRefresh(true)
                recreate()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new handler is registered on each start, and remote data is reloaded on every start,
        // not only the first.
        val handler = MainActivityActionHandler(this)
        actionHandlerSlot.registerCloseReceiver(handler)
        loadRemoteData()
    }

    override fun onStop() {
        super.onStop()
        actionHandlerSlot.unregisterHelper()
        // The refresh-rate switcher is stopped and everything cancelled only when a refresh is
        // pending (set before recreate) or the player is paused.
        if (AppSettings.isPendingRefresh() || AppSettings.isPlayerPaused()) {
            refreshRateSwitcher.stop()
            AndroidScopes.cancelAll()
        }
    }

    override fun onUserInteraction() {
        // Forwarded only when the topmost screen has a view.
        getCurrentFragment()?.let {
            if (it.getView() != null) {
                it.onUserInteraction()
            }
        }
    }

    override fun onBackLongPressed(): Boolean = false

    override fun backPressedSafely() {
        // A sliding panel on top is closed through its own backPressed after clearAll. On the root
        // screen the guide's overlays are closed and the activity finishes; otherwise the default
        // back handling runs.
        if (getCurrentFragment() is SlidingFragment) {
            AndroidScopes.clearAll(fragmentManager())
            (getCurrentFragment() as? ContentFragment)?.backPressed()
        } else {
            if (isRootScreen()) {
                getTvGuideFragment()?.closeOverlays()
                finish()
            } else {
                super.backPressedSafely()
            }
        }
    }

    override fun onBackground() {
    }

    override fun onFullscreenChanged(enabled: Boolean) {
        // Passes enabled as finishImmediately: true finishes without any confirmation, while false
        // may show the exit toast, because fromBackPress is false and the root-screen check is
        // skipped.
        handleBack(false, enabled)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Arms the key swallowing in dispatchKeyEvent while the thing reported here is visible.
        keyUpPending = visible
    }

    override fun onScaleChanged(index: Int, scale: Float) {
        refreshRateSwitcher.onScaleChanged(index, scale)
        AndroidScopes.onScale(index, scale)
    }

    override fun onFragmentResult(requestCode: Int, confirmed: Boolean, data: Parcelable?) {
        // Any other request code is ignored.
        if (requestCode == 0) {
            // Request code 0 opens the options panel.
            showSlidingPanel(SlidingOptionsFragment())
        } else if (requestCode == 1) {
            // Request code 1 (the player menu's channel options, once the PIN was right) opens the
            // options of the channel playing, as the menu does without a PIN.
            val player = getPlayerController()
            val channel = player?.currentChannel
            val group = NativeBridge.getCachedGroup()
            // The channel options open only when a channel is playing and a cached group exists.
            if (channel != null && group != null) {
                player.openProgramDetail(channel.id, group)
            }
        }
    }

    fun focusCurrentNavigation() {
        val currentFragment = getCurrentFragment()
        // Collapsed: focus goes to the topmost screen's view. Expanded: search and settings are
        // found by lastClickedNavigationId, because no main-container screen maps to them;
        // otherwise focus goes to the main screen's rail button, or to navPadding when it has
        // none. A null view leaves focus where it is.
        val view: View? = when (uiMode) {
            NavigationMode.NAVIGATION_COLLAPSED -> currentFragment?.getView()
            NavigationMode.NAVIGATION_EXPANDED -> {
                if (currentFragment !is ProgramGridFragment && currentFragment !is SlidingFragment) {
                    when (lastClickedNavigationId) {
                        R.id.id0213 -> getBinding().navSearch.getView()
                        R.id.id0215 -> getBinding().navSettings.getView()
                        else -> getNavigationViewFor(
                            fragmentManager().findFragmentById(
                                R.id.id00da
                            )
                        ) ?: getBinding().navPadding
                    }
                } else {
                    currentFragment?.getView()
                }
            }
        }
        view?.requestFocus()
    }

    fun showHomeFragment() {
        val transaction = fragmentManager().beginTransaction()
        // Until the terms of use are accepted they are shown, and a locked state always opens the TV
        // guide. Otherwise the openTvGuideOnStart setting chooses between the home screen and the
        // guide.
        if (PlaylistManager.getPlaylistCount() < 1) {
            transaction.addFragment(TermsOfUseFragment.create(true))
        } else if (!AndroidScopes.isLocked()) {
            if (!BooleanUtils.isTrue(AppSettings.openTvGuideOnStart)) {
                transaction.addFragment(HomeFragment())
            } else {
                transaction.replace(
                    R.id.id00da,
                    TvGuideFactory.create(false),
                    "tv_guide"
                )
            }
        } else {
            transaction.replace(R.id.id00da, TvGuideFactory.create(false), "tv_guide")
        }
        // commitNow runs at once, so the updateNavigationState after it already sees the new
        // main-container screen when it marks the selected button.
        transaction.commitNow()
        updateNavigationState(false, false)
    }

    fun updateNavigationState(
        rebuildItems: Boolean,
        onlyPrimaryItems: Boolean
    ) {
        // Layout pass: navContainer is anchored after one of two views, and the player container,
        // guide view and fragment host are made INVISIBLE (4) when collapsed and VISIBLE (0) when
        // expanded, with the two anchor views the other way round.
        if (!rebuildItems) {
            val collapsed = uiMode == NavigationMode.NAVIGATION_COLLAPSED
            val navContainer = getBinding().navContainer
            val layoutParams = navContainer.getLayoutParams() as FlexLayoutParams
            layoutParams.startToEnd = if (collapsed) R.id.id0228 else R.id.id0225
            navContainer.setLayoutParams(layoutParams)
            getBinding().playerContainer.setVisibility(if (collapsed) 4 else 0)
            findViewById<View>(R.id.id0225)?.setVisibility(if (collapsed) 0 else 4)
            findViewById<View>(R.id.id0228)?.setVisibility(if (collapsed) 4 else 0)
            getBinding().guideView.setVisibility(if (collapsed) 4 else 0)
            getBinding().fragmentHost.setVisibility(if (collapsed) 4 else 0)
        }
        setNavButton(getBinding().navMovies, R.drawable.draw0150, R.string.str047e, rebuildItems)
        setNavButton(getBinding().navSeries, R.drawable.draw015b, R.string.str0485, rebuildItems)
        // observeChannelData passes onlyPrimaryItems when only movie and series availability
        // changed, so the other buttons and NavExtras.wire are left alone.
        if (onlyPrimaryItems) {
            return
        }
        setNavButton(getBinding().navSearch, R.drawable.draw014f, R.string.str022e, rebuildItems)
        setNavButton(getBinding().navTvGuide, R.drawable.draw0172, R.string.str045c, rebuildItems)
        setNavButton(getBinding().navRecordings, R.drawable.draw0137, R.string.str01f6, rebuildItems)
        setNavButton(getBinding().navMyList, R.drawable.draw011b, R.string.str0186, rebuildItems)
        setNavButton(getBinding().navSettings, R.drawable.draw0169, R.string.str0241, rebuildItems)
        NavExtras.wire(this)
    }

    fun setNavButton(
        navButton: NavButton,
        iconRes: Int,
        labelRes: Int,
        rebuild: Boolean
    ) {
        val icon: AppCompatImageView = navButton.icon
        val label: CustomTextView = navButton.label
        if (rebuild) {
            val view = navButton.getView()
            val id = navButton.getView().id
            // The movies button is visible only when movies are enabled, and the series button
            // only when series are enabled; all others are always visible. Example: for the series
            // id with series disabled, (id != series || false) is false, which gives GONE (8).
            view.setVisibility(
                if (if (id == R.id.id0210)
                        AppSettings.isMoviesEnabled()
                    else
                        (id != R.id.id0214 || AppSettings.isSeriesEnabled())
                ) {
                    0
                } else {
                    8
                }
            )
            // Only visible buttons get their icon, label, bottom margin (0 for movies, 1 dp for
            // the rest), pulse effect and click task.
            if (navButton.getView().getVisibility() == 0) {
                icon.setImageResource(iconRes)
                label.setText(labelRes)
                val marginLayoutParams = label.getLayoutParams() as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin =
                    if (navButton.getView().id == R.id.id0210)
                        0
                    else
                        dpToPx(1)
                label.setLayoutParams(marginLayoutParams)
                pulseView(navButton.getView(), null, null, 3)
                setOnClickTask(
                    this,
                    navButton.getView(),
                    NavItemClickTask(this, navButton, null, 11) as suspend CoroutineScope.() -> Unit
                )
            }
        } else {
            // State pass: a button is selected only in expanded mode and only for the main
            // screen's button. Its icon is fully opaque when the rail is expanded or the button is
            // selected, and at 0.3 otherwise. Labels are INVISIBLE while collapsed and otherwise
            // 16 or 18 sp, as compact mode says.
            val selected = getNavigationViewFor(
                fragmentManager().findFragmentById(R.id.id00da)
            )?.id == navButton.getView().id
            navButton.getView().isSelected =
                if (uiMode == NavigationMode.NAVIGATION_EXPANDED && selected) true else false
            icon.alpha = if (uiMode == NavigationMode.NAVIGATION_EXPANDED || selected) 1.0f else 0.3f
            val visibility = if (uiMode == NavigationMode.NAVIGATION_COLLAPSED) 4 else 0
            label.setVisibility(visibility)
            if (label.getVisibility() == 0) {
                label.textSize = if (ChannelSortingSummary.isCompact()) 16.0f else 18.0f
            }
        }
    }

    fun handleBack(
        fromBackPress: Boolean,
        finishImmediately: Boolean
    ) {
        // Confirmation applies only when the feature gate and confirmExit are both on and
        // finishImmediately is false. Example: a back press on the root screen at t=0 shows the
        // toast, and a press at t=1500 goes on to backPressedSafely, which finishes. A back press
        // on a non-root screen never asks.
        if (if (FeatureGate.isEnabled()) BooleanUtils.isTrue(AppSettings.confirmExit) else false) {
            if (!finishImmediately) {
                if ((!fromBackPress || isRootScreen()) && System.currentTimeMillis() - lastBackPressMillis > 2000L) {
                    lastBackPressMillis = System.currentTimeMillis()
                    showLongToastText(
                        this,
                        R.string.str0357
                    )
                    return
                }
            }
        }
        if (fromBackPress) {
            backPressedSafely()
        } else {
            finish()
        }
    }

    fun openNavigationTab(movies: Boolean) {
        // Picks the movies or series button only when that section is enabled; a disabled section
        // shows its own toast instead.
        val navButton = if (movies) {
            if (AppSettings.isMoviesEnabled()) getBinding().navMovies else null
        } else if (AppSettings.isSeriesEnabled()) {
            getBinding().navSeries
        } else {
            null
        }
        if (navButton != null) {
            // Clears the whole back stack, with no guide entry kept, then switches with flags 12:
            // animated, the old state dropped, nothing restored.
            setNavigationExpandedOnBack = false
            clearFragments(false)
            switchFragment(this, navButton, 12)
        } else {
            showLongToastText(
                this,
                if (movies) R.string.str047f else R.string.str0480
            )
        }
    }

    fun openSearch(searchType: Int) {
        SearchPrefs.setLastSearchType(searchType)
        // Remembered only from the expanded rail; replaceFragment reads it later to decide the
        // outgoing screen's reenter transition.
        if (uiMode == NavigationMode.NAVIGATION_EXPANDED) {
            setNavigationExpandedOnBack = true
        }
        launchFragment(this, SearchFragment.create(searchType), R.id.id00ef, "search")
    }

    fun replaceFragment(fragment: ContentFragment, tag: String) {
        // Only when a guide is shown: its UI mode is reset if it is loaded, and its overlays are
        // closed; with two or more back-stack entries the stack is popped back by name and the
        // rail state refreshed.
        getTvGuideFragment()?.let { guideFragment ->
            if (guideFragment.isLoaded()) {
                guideFragment.setUiMode(TvGuideFragment.createState(false), false)
            }
            guideFragment.closeOverlays()
            val supportFragmentManager = fragmentManager()
            if (supportFragmentManager.getBackStackEntryCount() >= 2) {
                // Pop entries until the TV guide entry is on top or the stack is empty
                while (BackStackUtils.popAndGetName(supportFragmentManager) != "back_stack_tv_guide"
                    && supportFragmentManager.getBackStackEntryCount() != 0
                ) {
                }
                updateNavigationState(false, false)
            }
        }
        // The rail views are hidden, and the rail collapses without animation, since flags 4 leave
        // bit 2 clear.
        setNavigationViews(false)
        applyNavigationMode(this, NavigationMode.NAVIGATION_COLLAPSED, false, 4)
        fragment.setEnterTransition(fadeIn())
        applyExitTransition(this)
        // The main screen's own exit is cleared, so applyExitTransition's fade stays only on a
        // search or sliding screen on top. The reenter transition is NavTransition(1) unless
        // search was opened from the expanded rail.
        val currentFragment = fragmentManager().findFragmentById(R.id.id00da)
        if (currentFragment != null) {
            currentFragment.setExitTransition(null)
            currentFragment.setReenterTransition(if (setNavigationExpandedOnBack) null else NavTransition(1))
        }
        val transaction = fragmentManager().beginTransaction()
        transaction.allowReordering()
        // The search screen is removed in the same transaction, so the new screen does not open
        // under it.
        transaction.remove(fragmentManager().findFragmentByTag("search"))
        transaction.replace(R.id.id00da, fragment, tag)
        // Added to the back stack, so back returns to the previous screen and isRootScreen becomes
        // false.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Shows or hides the movie and series screens; hidden, they stay in the fragment manager and
     * come back as they were (a screen flagged needsRefresh rebuilds its list then).
     */
    fun setVodVisible(visible: Boolean) {
        val transaction = fragmentManager().beginTransaction()
        for (tag in arrayOf("movies", "series")) {
            val screen = fragmentManager().findFragmentByTag(tag) ?: continue
            if (visible) transaction.show(screen) else transaction.hide(screen)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Whether the main screen's views take focus and keys (SelectedStateCoroutine case 9 turns it
     * off while another window is over the screen and for 500 ms after): off, the root blocks its
     * descendants' focus.
     */
    fun setInteractive(interactive: Boolean) {
        getBinding().root.descendantFocusability =
            if (interactive) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    fun getBinding(): MainBinding {
        return bindingLazy.value as MainBinding
    }

    /**
     * Goes into the sliding container with tag "sliding"; getCurrentFragment checks that container
     * first, so the panel takes keys while it is shown.
     */
    fun showSlidingPanel(fragment: SlidingFragment) {
        CoroutineLauncher.launch(
            DelayCoroutine.scope(this),
            null,
            0,
            ShowFragmentTask(true, this, fragment, R.id.id00f0, "sliding", null),
            3
        )
    }

    /**
     * Traced cases: with no guide shown, the result is true only if a "player_host" fragment
     * exists. A guide that is not loaded counts only when includePreview is set and its mode has a
     * player. A guide with pendingClose set gives false, and any other guide gives true.
     */
    fun isPlayerActive(includePreview: Boolean): Boolean {
        val guideFragment = getTvGuideFragment()
        if (guideFragment == null) {
            if (getPlayerHostFragment() == null) {
                return false
            }
        } else {
            if (!guideFragment.isLoaded()) {
                return if (includePreview) guideFragment.mode.hasPlayer() else false
            }
            if (guideFragment.pendingClose) {
                return false
            }
        }
        return true
    }

    fun getPlayerHostFragment(): PlayerHostFragment? {
        // The "player_host" tag is tried first, then the player fragment inside the visible guide.
        val fragment = fragmentManager().findFragmentByTag("player_host") as? PlayerHostFragment
        return fragment ?: getTvGuideFragment()?.getPlayerFragment() as? PlayerHostFragment
    }

    fun getTvGuideFragment(): TvGuideFragment? {
        val fragment = fragmentManager().findFragmentByTag("tv_guide") as? TvGuideFragment
        // A hidden or inactive guide gives null, which is why ensurePlayerReady looks the guide up
        // by tag itself.
        return if (fragment != null && fragment.isActiveAndVisible()) fragment else null
    }

    fun clearFragments(keepTvGuideEntry: Boolean) {
        // Does nothing on the root screen.
        if (!isRootScreen()) {
            val supportFragmentManager = fragmentManager()
            val tags = arrayOf("tv_guide", "sliding", "search", "movies", "movies_browser", "series",
                    "series_browser", "recordings", "my_list", "history_programs", "player_host")

            // Clears enter and exit transitions on every listed screen, so popping them does not
            // animate.
            for (tag in tags) {
                supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
                        fragment.setEnterTransition(null)
                        fragment.setExitTransition(null)
                    }
            }
            // Stays -1 unless keepTvGuideEntry is set and an entry named "back_stack_tv_guide" is
            // found, in which case that entry's id is passed; the third argument is true only for
            // -1.
            var id: Int = -1
            if (keepTvGuideEntry) {
                for (i in 0 until supportFragmentManager.getBackStackEntryCount()) {
                    val backStackEntry =
                        supportFragmentManager.getBackStackEntryAt(i)
                    if (backStackEntry.getName() == "back_stack_tv_guide") {
                        id = backStackEntry.getId()
                        break
                    }
                }
            }
            AndroidScopes.popBackStack(
                supportFragmentManager,
                id,
                id == -1,
                2
            )
            // When the rail padding is visible, NavigationFocusTask runs afterwards to set focus
            // again.
            if (getBinding().navPadding.getVisibility() == 0) {
                CoroutineLauncher.launch(
                    DelayCoroutine.scope(this),
                    null,
                    0,
                    NavigationFocusTask(this, true, null, 9),
                    3
                )
            }
        }
    }

    fun setNavigationViews(visible: Boolean) {
        val views =
            arrayOf<View>(getBinding().navHeader, getBinding().navDrawer, getBinding().navPadding)
        // Header, drawer and padding always change together; a sliding panel on top is also
        // dismissed.
        setViewsVisible(views, visible, false, null, 12)
        (getCurrentFragment() as? SlidingFragment)?.dismissPanel()
    }

    /**
     * Only these five screen types have a rail button; every other fragment, or null, gives null.
     */
    fun getNavigationViewFor(fragment: Fragment?): LinearLayout? {
        if (fragment is TvGuideFragment) {
            return getBinding().navTvGuide.getView() as LinearLayout
        } else if (fragment is MoviesFragment) {
            return getBinding().navMovies.getView() as LinearLayout
        } else if (fragment is SeriesFragment) {
            return getBinding().navSeries.getView() as LinearLayout
        } else if (fragment is RecordingsFragment) {
            return getBinding().navRecordings.getView() as LinearLayout
        } else if (fragment is MyListFragment) {
            return getBinding().navMyList.getView() as LinearLayout
        } else {
            return null
        }
    }

    fun getCurrentFragment(): BaseScreenFragment? {
        // Sliding panel, search and main content containers, topmost first
        val containerIds = arrayOf(R.id.id00f0, R.id.id00ef, R.id.id00da)
        for (containerId in containerIds) {
            // A screen that is not active and visible is skipped, and the next container down is
            // checked.
            val fragment = fragmentManager().findFragmentById(containerId) as? BaseScreenFragment
            if (fragment != null && fragment.isActiveAndVisible()) {
                return fragment
            }
        }
        return null
    }

    fun isRootScreen(): Boolean {
        return fragmentManager().getBackStackEntryCount() == 0
    }

    fun observeChannelData() {
        // Returns until both lists have a value. Then the movies and series settings are made to
        // match whether groups exist. Example: with no movie groups while movies are enabled,
        // false is saved and the two primary buttons are rebuilt, which makes the movies button
        // GONE.
        val movieGroups = getMainViewModel().movieGroups.latestValue() as List<*>? ?: return
        val hasMovies = !movieGroups.isEmpty()
        val seriesGroups = getMainViewModel().seriesGroups.latestValue() as List<*>? ?: return
        val hasSeries = !seriesGroups.isEmpty()
        var stateChanged = false
        if (AppSettings.isMoviesEnabled() != hasMovies) {
            BooleanUtils.saveSetting(hasMovies, SettingWriter(13))
            stateChanged = true
        }
        if (AppSettings.isSeriesEnabled() != hasSeries) {
            BooleanUtils.saveSetting(hasSeries, SettingWriter(15))
            stateChanged = true
        }
        if (stateChanged) {
            updateNavigationState(true, true)
        }
    }

    fun updateFocusState() {
        val currentFragment = getCurrentFragment()
        val guideOrSliding = currentFragment is TvGuideFragment || currentFragment is SlidingFragment
        val guideFragment = getTvGuideFragment()
        if (guideFragment != null) {
            // Channel items are enabled only when the topmost screen is the guide or a sliding
            // panel and the guide is not in PLAYER mode.
            guideFragment.getChannelsFragment().setItemsEnabled(
                if (!guideOrSliding || guideFragment.mode == SortingViewMode.PLAYER) false else true
            )
            val activity: Activity? = guideFragment.getActivity()
            // When nothing has focus, the guide shows channels and its list is ready, the first
            // item is focused, but only if the default held value is true.
            if (activity?.getCurrentFocus() == null
                && guideFragment.mode.isChannels() && guideFragment.getChannelsFragment().isReady
            ) {
                if (PendingValueHolder.getDefault() == true) {
                    guideFragment.focusFirstItem()
                }
            }
        }
    }

    /**
     * Restores the playback that was active when the app was last closed.
     */
    suspend fun restoreLastPlayback(openTvGuide: Boolean) {
        // Created first but resolved only where .value is read, so nothing is looked up before the
        // readiness check.
        val playerControllerLazy = AndroidScopes.lazyOf(MainActivityProviders(this, 1))
        if (!StartupState.isReady()) {
            return
        }
        // Playback types other than 0 and 1: with source 0, a nonzero position, no visible guide
        // and a player present, type 2 restores catchup and any other type restores timeshift; in
        // every other case playback is stopped.
        if (AppSettings.getLastPlaybackType() != 0 && AppSettings.getLastPlaybackType() != 1) {
            if (AppSettings.getLastPlaybackSource() == 0 && AppSettings.getLastPlaybackPosition() != 0L
                && getTvGuideFragment() == null && playerControllerLazy.value as PlayerFragment? != null
            ) {
                val position = AppSettings.getLastPlaybackPosition()
                val channel = AppSettings.getLastPlaybackChannel()
                val name = BooleanUtils.orEmpty(AppSettings.lastPlaybackName)
                if (AppSettings.getLastPlaybackType() == 2) {
                    (playerControllerLazy.value as PlayerFragment?)?.restoreCatchup(channel, position, name, false)
                    return
                }
                (playerControllerLazy.value as PlayerFragment?)?.restoreTimeshift(channel, position, name, false)
                return
            }
            MainNavigationKt.stopPlayback()
            return
        }
        // Brings up the guide first: the back stack is cleared except the guide entry, the rail
        // collapses and the player is hidden.
        if (openTvGuide) {
            clearFragments(true)
            applyNavigationMode(this, NavigationMode.NAVIGATION_COLLAPSED, false, 4)
            ensureTvGuideVisible()
            hidePlayer(false)
        }
        val playerHost = getPlayerHostFragment()
        // A host in preview mode only resets each of its players and reloads them from the saved
        // "catchup_info"; no channel is started.
        if (playerHost != null && playerHost.isPreviewMode) {
            for (item in playerHost.players) {
                val player = item as PlayerFragment
                player.pendingPlayback = null
                player.isLive = false
                player.catchupInfo = player.getPlayerViewModel().savedState.get("catchup_info") as CatchupInfo?
                player.getPlayerViewModel().reload(true)
            }
            return
        }
        // Any type other than 1, or a last channel id of 0, plays the last channel and, after one
        // second, refreshes the play icons of a ready channel list; type 1 with a channel id plays
        // that channel.
        if (AppSettings.getLastPlaybackType() != 1 || AppSettings.getLastChannelId() == 0L) {
            attachPlayerFragment()?.playLastChannel(openTvGuide, TvGuideFactory.defaultStartTime(), false)
            DelayCoroutine.delay(DurationUtils.toDuration(1, TimeUnit2.SECONDS))
            val guideFragment = getTvGuideFragment()
            if (guideFragment != null) {
                val channelList = guideFragment.getChannelsFragment()
                if (channelList.getView() != null && channelList.isReady) {
                    notifyItems(channelList.getBinding().channelList, ChannelPayload.UPDATE_PLAY_ICON)
                }
            }
            return
        }
        attachPlayerFragment()?.playChannel(AppSettings.getLastChannelId(), false, openTvGuide)
    }

    suspend fun ensureTvGuideVisible() {
        // Flags 6 restore the guide's saved state without saving the current screen's and without
        // animation. The commit is asynchronous, so the guide fragment is awaited before the rail
        // is refreshed.
        if (getTvGuideFragment() == null) {
            switchFragment(this, getBinding().navTvGuide, 6)
            awaitTvGuideFragment()
            updateNavigationState(false, false)
        }
    }

    suspend fun attachPlayerFragment(): PlayerFragment? {
        val guideFragment = getTvGuideFragment()
        if (guideFragment != null) {
            try {
                // A player host is added to the guide's child container only when it has none;
                // commitNow makes it exist at once, and any exception here is swallowed.
                if (guideFragment.getPlayerFragment() == null) {
                    val transaction = guideFragment.getChildFragmentManager().beginTransaction()
                    MainNavigationKt.getPlayerSession()
                    transaction.add(R.id.id00eb, PlayerHostFactory.create())
                    transaction.commitNow()
                }
            } catch (e: Exception) {
                // The player is attached on a best-effort basis
            }
            awaitPlayerFragment()
        }
        // Returns the selected player, or null when there is neither a guide nor a "player_host"
        // fragment.
        return getPlayerController()
    }

    /**
     * Makes the main screen's player ready for a channel chosen on a screen over it (the search's
     * SearchNavigationCoroutine): the guide comes back (shown again when the screen opened over it
     * hid it, HideFragmentAction; else brought up as restoreLastPlayback does) and its player host
     * is attached.
     */
    suspend fun ensurePlayerReady() {
        // Looked up by tag because getTvGuideFragment returns null for a hidden guide; a hidden
        // guide is shown again, and in any other case the guide is brought up through
        // switchFragment.
        val guideFragment = fragmentManager().findFragmentByTag("tv_guide") as? TvGuideFragment
        if (guideFragment != null && guideFragment.isHidden) {
            fragmentManager().beginTransaction().show(guideFragment).commitNow()
        } else {
            ensureTvGuideVisible()
        }
        attachPlayerFragment()
    }

    /**
     * Plays a finished recording: its file (file_path, a local path or a document URI) goes to the
     * player as a movie does (PlayerFragment.playVod, titled by the programme), in the player the
     * guide holds; with no guide shown it is brought up first, as restoreLastPlayback does.
     */
    suspend fun playRecording(recordingId: Long) {
        // Reads file_path and a nullable program_title for the id; no matching row means nothing
        // is played.
        val row = androidx.room.util.performSuspending(ar.zalvilin.core.data.database.TvPlayerDatabase.getInstance(), true, false) { connection ->
            val statement = connection.prepare("SELECT file_path, program_title FROM recordings WHERE id == ?")
            try {
                statement.bindLong(1, recordingId)
                if (statement.step()) {
                    Pair(statement.getText(0), if (statement.isNull(1)) null else statement.getText(1))
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        } ?: return
        // The player work runs on the main dispatcher, since it commits fragment transactions. If
        // no player can be attached, the guide is brought up and attaching is tried once more.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            val player = attachPlayerFragment() ?: run {
                ensureTvGuideVisible()
                attachPlayerFragment()
            }
            player?.playVod(row.first, row.second)
        }
    }

    suspend fun awaitPlayerFragment(): Any? {
        // awaitPlayerFragment and awaitTvGuideFragment run the same AwaitFragmentBlock and differ
        // only in its selector argument.
        return AndroidScopes.runScope(block = AwaitFragmentBlock(this, null, 1))
    }

    suspend fun awaitTvGuideFragment(): Any? {
        return AndroidScopes.runScope(block = AwaitFragmentBlock(this, null, 2))
    }

    fun hidePlayer(restoreFocus: Boolean) {
        val guideFragment = getTvGuideFragment()
        if (guideFragment != null) {
            // The guide is put in SortingViewMode.PLAYER with needsUpdate set; the controller is
            // hidden and the mini player layout checked again.
            guideFragment.setUiMode(SortingViewMode.PLAYER, true, restoreFocus, false)
            guideFragment.needsUpdate = true
        }
        getPlayerController()?.hideController()
        updatePlayerLayout()
    }

    fun getPlayerController(): PlayerFragment? {
        getPlayerHostFragment()?.let { hostFragment ->
            return hostFragment.getPlayerAt(hostFragment.selectedIndex) as PlayerFragment?
        }
        return null
    }

    fun updatePlayerLayout() {
        getTvGuideFragment()?.let { guideFragment ->
            val isVisible = AppSettings.isMiniPlayerEnabled() && (guideFragment.isLoaded() || guideFragment.mode.hasPlayer())
            getPlayerHostFragment()?.setLayoutVisible(isVisible, true, false)
        }
    }

    fun loadRemoteData() {
        // Nothing is loaded until the terms of use are accepted.
        if (PlaylistManager.getPlaylistCount() >= 1) {
            val mainViewModel = getMainViewModel()
            CoroutineLauncher.launch(CoroutineScopeUtils.scope(mainViewModel), null, 0, MultiStateCoroutine(
                mainViewModel,
                null,
                20
            ), 3)
            // The pending-update flag is cleared before the toast is scheduled, so the toast shows
            // once per pending update and only when isOn holds.
            if (PlaylistManager.isUpdatePending()) {
                PlaylistManager.setUpdatePending(false)
                if (AndroidScopes.isOn()) {
                    CoroutineLauncher.launch(
                        DelayCoroutine.scope(this),
                        null,
                        0,
                        DelayedToastTask(this, null, 1),
                        3
                    )
                }
            }
            CoroutineLauncher.launch(
                DelayCoroutine.scope(this),
                null,
                0,
                DelayedToastTask(this, null, 0),
                3
            )
            val job = refreshJob
            // A new ReminderCoroutine starts only when none exists or the last one is no longer
            // active.
            if (job == null || !job.isActive) {
                refreshJob = CoroutineLauncher.launch(
                    DelayCoroutine.scope(this),
                    null,
                    0,
                    ReminderCoroutine(this, null),
                    3
                )
            }
        }
    }

    fun getMainViewModel(): MainViewModel {
        return viewModelLazy.value as MainViewModel
    }

    fun setNavigationMode(targetMode: NavigationMode, animate: Boolean, force: Boolean) {
        // Does nothing when the mode is unchanged, unless force is set.
        if (this.uiMode == targetMode && !force) return
        this.uiMode = targetMode
        if (animate) {
            // The 250 ms decelerating transition on navRoot starts before the margins and padding
            // change, so beginDelayedTransition animates those changes.
            val transition = createTransitionSet().apply {
                setOrdering(0)
                setInterpolator(getDecelerateInterpolator())
                setDuration(250L)
                addTransition(NavTransition(0))
                addTarget(getBinding().navRoot)
            }
            beginDelayedTransition(getBinding().root, transition)
        }
        val margin = 0
        when (this.uiMode) {
            NavigationMode.NAVIGATION_EXPANDED -> {
                // Expanded: navRoot is moved by the difference of two dimensions (start +offset,
                // end -offset), and the drawer start margin is 24 dp with 16 dp padding;
                // collapsed, these values are 0, 12 dp and 6 dp.
                val offset = getDimenPx(this, R.dimen.dimen0587) - getDimenPx(this, R.dimen.dimen0586)
                setHorizontalMargins(getBinding().navRoot, offset, -offset)
                setHorizontalMargins(getBinding().navDrawer, dpToPx(24), margin)
                val pad = getBinding().navPadding
                pad.setPaddingRelative(dpToPx(16), pad.getPaddingTop(), dpToPx(16), pad.getPaddingBottom())
            }
            NavigationMode.NAVIGATION_COLLAPSED -> {
                setHorizontalMargins(getBinding().navRoot, margin, margin)
                setHorizontalMargins(getBinding().navDrawer, dpToPx(12), margin)
                val pad = getBinding().navPadding
                pad.setPaddingRelative(dpToPx(6), pad.getPaddingTop(), dpToPx(6), pad.getPaddingBottom())
            }
        }
        updateNavigationState(false, false)
        focusCurrentNavigation()
    }

    fun transitionFromPlayer(
        forceStop: Boolean,
        keepEnterTransition: Boolean,
        clearStack: Boolean
    ) {
        val playerHost = getPlayerHostFragment()
        if (playerHost != null) {
            PlayerHostFragment.setHostFocus(playerHost, false, 2)
        }

        val isRoot = isRootScreen()

        // Playback keeps running only on the root screen when background playback is enabled
        val stopPlayback = !(isRoot && AppSettings.isKeepPlayingInBackground() && !forceStop)

        if (stopPlayback) {
            val playerController = getPlayerController()
            if (playerController != null) {
                PlayerFragment.stopPlayback(playerController, 2)
            }
            MainNavigationKt.stopPlayback()
            focusEnabled = true
        }

        // Off the root screen, either the whole stack is cleared or the guide is marked
        // pendingClose (which makes isPlayerActive false) and the activity exits to root.
        if (!isRoot) {
            if (clearStack) {
                clearFragments(false)
            } else {
                if (!keepEnterTransition) {
                    getCurrentFragment()?.setEnterTransition(null)
                }
                val tvGuide = getTvGuideFragment()
                if (tvGuide != null) {
                    tvGuide.pendingClose = true
                }
                AndroidScopes.exitToRoot(fragmentManager())
            }
        }

        // PlayerExitTask gets every decision made above, including whether playback was stopped
        // and whether the screen was the root.
        CoroutineLauncher.launch(
            DelayCoroutine.scope(this),
            null,
            0,
            PlayerExitTask(
                clearStack,
                isRoot,
                this,
                keepEnterTransition,
                stopPlayback,
                null
            ),
            3
        )
    }
}
