/*
 * A preference screen that lists playlists below a fixed set of action rows: premium unlock, add,
 * update all, sorting and reorder. onCreatePreferences adds the fixed rows. onViewCreated observes
 * three view-model streams, and refreshPreferences rebuilds the playlist rows from categoriesFlow
 * while adjusting the fixed rows. Tapping a row is routed by its key, and any key that is not a
 * fixed one is parsed as a playlist id. selectedPlaylistId survives recreation through the saved
 * state. Long.MAX_VALUE in it marks a wizard launch and is resolved on the next refresh to the
 * highest id shown.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.repositories.UpdatePlaylistsWorker;
import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class PlaylistsSettingsFragment extends BasePreferenceFragment {
    /**
     * Resolved on first use through getViewModel, which casts the value to CategorySyncViewModel.
     */
    public final LazyValue viewModelLazy;
    /**
     * 0 means nothing pending; Long.MAX_VALUE is set when the add wizard starts; any other value
     * is the id of the last tapped playlist. refreshPreferences consumes a non-zero value and
     * resets it to 0.
     */
    public long selectedPlaylistId;
    public final ActivityResultLauncher playlistWizardLauncher;

    public PlaylistsSettingsFragment() {
        FactoryDispatcher ownerProducer = new FactoryDispatcher(28, this);
        boolean enabled = FeatureFlags.enabled;
        this.viewModelLazy = LazyFactory.create(3, ownerProducer);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The Activity Result API requires registration before the fragment is created, which is
        // why this happens in the constructor; wizard results go to PlaylistWizardResult.
        this.playlistWizardLauncher = registerForActivityResult(contract, new PlaylistWizardResult(this));
    }

    /**
     * Builds a comma-separated summary in result.text and skips amounts of zero or less. For
     * amounts 3, 0 and 2 the text is the first template formatted with 3, then ", ", then the
     * third template formatted with 2.
     */
    public static final void appendSummaryPart(ResultHolder2 result, PlaylistsSettingsFragment fragment, int amount, int templateResId) {
        if (amount <= 0) {
            return;
        }
        if (((CharSequence) result.text).length() > 0) {
            result.text = result.text + ", ";
        }
        result.text = result.text + fragment.getString(templateResId, amount);
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        String playlistKey = preference.getKey();
        if (playlistKey != null) {
            switch (playlistKey) {
                case "updateAllPlaylists": {
                    getViewModel();
                    PlaylistRepository repository = PlaylistRepository.INSTANCE;
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdatePlaylistsWorker.class).build();
                    // As unique work named "update_playlists" with REPLACE, another tap cancels
                    // any pending or running update and starts a new one instead of queuing a
                    // second.
                    WorkManager.getInstance(AppContext.get()).enqueueUniqueWork("update_playlists", ExistingWorkPolicy.REPLACE, request);
                    return;
                }
                case "reorderPlaylists": {
                    // Navigation needs parentHost to be a FragmentHost; with any other host the
                    // tap is ignored.
                    FragmentHost parentFragment = parentHost instanceof FragmentHost ? (FragmentHost) parentHost : null;
                    if (parentFragment != null) {
                        parentFragment.showFragment(new PlaylistOrderFragment());
                        return;
                    }
                    return;
                }
                case "playlistsSorting": {
                    FragmentHost parentFragment = parentHost instanceof FragmentHost ? (FragmentHost) parentHost : null;
                    if (parentFragment != null) {
                        parentFragment.showFragment(new SortingPreferenceFragment2());
                        return;
                    }
                    return;
                }
                case "unlockPremium":
                    MainNavigationKt.dismissFragment(this);
                    return;
                case "addPlaylist": {
                    // The marker tells the next refresh to pick the newest playlist, because the
                    // new id is not known until the wizard has saved it.
                    this.selectedPlaylistId = Long.MAX_VALUE;
                    Intent intent = new Intent(requireContext(), PlaylistWizardActivity.class);
                    intent.putExtra("ar.zalvilin.tv.settings.Args", new PlaylistArgs5(0L, "", false));
                    this.playlistWizardLauncher.launch(intent, null);
                    return;
                }
                default:
                    break;
            }
        }
        // Any other key is the id of a playlist.
        long parsedId = Long.parseLong(preference.getKey());
        this.selectedPlaylistId = parsedId;
        FragmentHost parentFragment3 = parentHost instanceof FragmentHost ? (FragmentHost) parentHost : null;
        if (parentFragment3 != null) {
            ActivityHost fragment = new PlaylistEditFragment();
            PlaylistArgs args = new PlaylistArgs(parsedId);
            // PlaylistEditFragment receives the id as PlaylistArgs under the "args" key.
            fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
            parentFragment3.showFragment(fragment);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("playlist_id_to_select", this.selectedPlaylistId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getLong yields 0 when the key is absent, which means nothing pending.
            this.selectedPlaylistId = savedInstanceState.getLong("playlist_id_to_select");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // The three observers differ only in the index passed to SectionObserver. Each is bound to
        // the view lifecycle owner, so observation stops when the view is destroyed.
        getViewModel().categoriesFlow.observe(getViewLifecycleOwner(), new ObserverWrapper(15, new SectionObserver(this, 0)));
        getViewModel().playlistsFlow.observe(getViewLifecycleOwner(), new ObserverWrapper(15, new SectionObserver(this, 1)));
        getViewModel().changesFlow.observe(getViewLifecycleOwner(), new ObserverWrapper(15, new SectionObserver(this, 2)));
    }

    @Override
    public final void onCreatePreferences(String str) {
        // The six keys created here are exactly the ones refreshPreferences keeps when it removes
        // the old playlist rows.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.str0354));
        setPreferenceScreen(screen);
        NativeBridge.addCategory(this, "premiumSetting", getString(R.string.str01e5));
        NativeBridge.addPreference(this, "unlockPremium", getString(R.string.str0463), null, getAccentIcon(), false, 0, 244);
        NativeBridge.addPreference(this, "addPlaylist", getString(R.string.str026b), null, null, false, Integer.MAX_VALUE - 6, 124);
        NativeBridge.addPreference(this, "updateAllPlaylists", getString(R.string.str03e4), null, null, false, Integer.MAX_VALUE - 5, 124);
        NativeBridge.addPreference(this, "playlistsSorting", getString(R.string.str0355), null, null, false, Integer.MAX_VALUE - 4, 124);
        NativeBridge.addPreference(this, "reorderPlaylists", getString(R.string.str0383), null, null, false, Integer.MAX_VALUE - 3, 124);
        NativeBridge.setLoading(this, false);
    }

    public final CategorySyncViewModel getViewModel() {
        return (CategorySyncViewModel) this.viewModelLazy.getValue();
    }

    public final void refreshPreferences() {
        Drawable drawable;
        // Nothing is rebuilt until categoriesFlow has emitted a list. The loading state set below
        // is left for ensureSelection to end.
        List<PlaylistEntry> it = (List) getViewModel().categoriesFlow.getValue();
        if (it == null) {
            return;
        }
        NativeBridge.setLoading(this, true);
        NativeCore core = NativeCore.primaryLazy;
        boolean isPremium = NativeCore.isPremium();
        Preference premiumSetting = findPreference("premiumSetting");
        if (premiumSetting != null) {
            // The premium category and its unlock row appear only for users who are not premium.
            premiumSetting.setVisible(!isPremium);
        }
        Preference unlockPremium = findPreference("unlockPremium");
        if (unlockPremium != null) {
            unlockPremium.setVisible(!isPremium);
        }
        Preference playlistsSorting = findPreference("playlistsSorting");
        if (playlistsSorting != null) {
            // Sorting and reordering appear only when there are at least two playlists and are
            // enabled only for premium users. The sorting summary picks between two strings
            // depending on whether the sort mode is 0.
            playlistsSorting.setVisible(it.size() > 1);
            NativeBridge.setPreferenceEnabled(playlistsSorting, isPremium);
            playlistsSorting.setEnabled(isPremium);
            playlistsSorting.setIcon(getHeaderIcon());
            playlistsSorting.setSummary(AppSettings.instance.getPlaylistsSorting() == 0 ? getString(R.string.str03bd) : getString(R.string.str03c1));
        }
        Preference reorderPlaylists = findPreference("reorderPlaylists");
        if (reorderPlaylists != null) {
            reorderPlaylists.setVisible(it.size() > 1);
            NativeBridge.setPreferenceEnabled(reorderPlaylists, isPremium);
            reorderPlaylists.setEnabled(isPremium);
            reorderPlaylists.setIcon(getHeaderIcon());
        }
        Preference addPlaylist = findPreference("addPlaylist");
        if (addPlaylist != null) {
            Drawable headerIcon = null;
            boolean locked = true;
            // locked stays true unless the user is not premium and at least one playlist exists: a
            // non-premium user with one playlist gets false and the header icon, while a premium
            // user, or one with no playlists, gets true and no icon.
            if (!isPremium && !it.isEmpty()) {
                locked = false;
            }
            NativeBridge.setPreferenceEnabled(addPlaylist, locked);
            if (!locked) {
                headerIcon = getHeaderIcon();
            }
            addPlaylist.setIcon(headerIcon);
        }
        LoadState3 progress = (LoadState3) getViewModel().playlistsFlow.getValue();
        if (progress != null) {
            Preference updateAllPlaylists = findPreference("updateAllPlaylists");
            if (updateAllPlaylists != null) {
                String summary;
                // The row is passed true only for a premium user with at least one playlist; the
                // in-progress case below forces false.
                boolean updateLocked = NativeCore.isPremium() && !it.isEmpty();
                // Ordinal 0 shows the header icon with no summary, and 2 and 3 show one of two
                // summaries with no icon. 1 shows an animated icon, reusing the current one if it
                // is already Animatable so that a repeated refresh does not restart it. Any other
                // ordinal reports an error and returns, which skips the row rebuild and
                // ensureSelection.
                switch (progress.ordinal()) {
                    case 0:
                        drawable = getHeaderIcon();
                        summary = "";
                        break;
                    case 2:
                        summary = getString(R.string.str03e6);
                        drawable = null;
                        break;
                    case 3:
                        summary = getString(R.string.str03e5);
                        drawable = null;
                        break;
                    case 1:
                        updateLocked = false;
                        summary = "";
                        if (updateAllPlaylists.getIcon() instanceof Animatable) {
                            drawable = updateAllPlaylists.getIcon();
                            break;
                        } else {
                            Drawable progressIcon = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0083, this);
                            drawable = progressIcon;
                            ((Animatable) progressIcon).start();
                            break;
                        }
                    default:
                        ErrorHandler.onUnexpectedState();
                        return;
                }
                NativeBridge.setPreferenceEnabled(updateAllPlaylists, updateLocked);
                updateAllPlaylists.setIcon(drawable);
                updateAllPlaylists.setSummary(summary);
            }
        }
        // Rows to remove are collected first and removed in a second loop, because removing while
        // walking by index would shift later rows and skip some of them.
        List<Preference> list = new ArrayList<>();
        String[] keys = {"premiumSetting", "unlockPremium", "addPlaylist", "updateAllPlaylists", "playlistsSorting", "reorderPlaylists"};
        int totalPreferenceCount = getPreferenceScreen().getPreferenceCount();
        for (int i = 0; i < totalPreferenceCount; i++) {
            Preference preference = getPreferenceScreen().getPreference(i);
            if (!ByteLookup.contains(keys, preference.getKey())) {
                list.add(preference);
            }
        }
        Iterator stalePreferences = list.iterator();
        while (stalePreferences.hasNext()) {
            Preference stale = (Preference) stalePreferences.next();
            PreferenceScreen screen = getPreferenceScreen();
            // PreferenceGroup.removePreference: removes it and tells the list adapter that the
            // hierarchy changed (the library's internals, copied here, did both).
            screen.removePreference(stale);
        }
        final SortComparator sortComparator = new SortComparator(AppSettings.instance.getPlaylistsSorting(), 3);
        // Rows are added in the order given by the stored sort mode, so changing that setting
        // reorders the list on the next refresh.
        Iterator playlistEntries = CollectionUtils.sortedCopy(it, new ComparatorWrapper(15, sortComparator)).iterator();
        // Tracks the highest id added. It starts at 0, so an empty list leaves it at 0.
        long place = 0;
        while (playlistEntries.hasNext()) {
            PlaylistEntry playlistEntry = (PlaylistEntry) playlistEntries.next();
            long playlistId = playlistEntry.id;
            Drawable icon;
            // The selected entry gets a different drawable and tint from the others.
            if (playlistEntry.selected) {
                icon = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0125, this);
                if (icon != null) {
                    icon.setTintList(ContextCompatHelper.getColorStateList(getPreferenceContext(), R.color.color0483));
                }
            } else {
                icon = ViewUtilsKt.getTintedDrawable(R.drawable.draw015f, this);
                if (icon != null) {
                    icon.setTintList(ContextCompatHelper.getColorStateList(getPreferenceContext(), R.color.color0482));
                }
            }
            final String key = String.valueOf(playlistId);
            String title = playlistEntry.title;
            ResultHolder2 result = new ResultHolder2(0);
            result.text = "";
            int count = playlistEntry.count;
            boolean useAlt = playlistEntry.useAlt;
            // useAlt switches both counts to their alternate fields. A null count becomes 0 and is
            // then left out of the summary, so count 5, first null and second 2 give a two-part
            // summary.
            Integer first = useAlt ? playlistEntry.altFirst : playlistEntry.first;
            int firstValue = first != null ? first.intValue() : 0;
            Integer second = useAlt ? playlistEntry.altSecond : playlistEntry.second;
            int secondValue = second != null ? second.intValue() : 0;

            PlaylistsSettingsFragment.appendSummaryPart(result, this, count, R.string.str028b);
            PlaylistsSettingsFragment.appendSummaryPart(result, this, firstValue, R.string.str0330);
            PlaylistsSettingsFragment.appendSummaryPart(result, this, secondValue, R.string.str03a5);
            // The row key is the decimal id, which onPreferenceTapped parses back into
            // selectedPlaylistId.
            NativeBridge.addPreference(this, key, title, FeatureFlags.wrapText(FeatureFlags.toSummaryText((String) result.text)), icon, false, 0, 240);
            if (playlistId > place) {
                place = playlistId;
            }
        }
        // A newly added playlist is the one with the highest id.
        if (this.selectedPlaylistId == Long.MAX_VALUE) {
            this.selectedPlaylistId = place;
        }
        // Any non-zero id, from a tap or the add marker, is consumed once: the field is cleared
        // before DatabaseTask is launched, so later refreshes do not launch it again. For new ids
        // 3 and 7, the marker becomes 7 and the task runs with 7; with no playlists it becomes 0
        // and nothing runs.
        final long selectedId = this.selectedPlaylistId;
        if (selectedId != 0) {
            this.selectedPlaylistId = 0;
            CoroutineLauncher.launch(FeatureFlags.scopeOf(this), null, 0, new DatabaseTask(this, selectedId, null, 9), 3);
        }
        ensureSelection();
    }

    /**
     * The rows are drawn again once the list is rebuilt; the refresh began with the loading state
     * set, as UiActionLambda's settings kinds end theirs.
     */
    private void ensureSelection() {
        refreshUi();
    }
}
